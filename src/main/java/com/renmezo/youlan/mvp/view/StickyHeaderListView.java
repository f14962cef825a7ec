package com.renmezo.youlan.mvp.view;

import com.renmezo.youlan.mvp.model.enties.FindCityByBranchIdItem;
import java.io.Serializable;
import java.util.List;

public class StickyHeaderListView implements Serializable {

    public static class model implements Serializable {

        public static class ChannelEntity implements Serializable {
        }

        public static class FilterCompanyData implements Serializable {
            private List<String> sorts;

            public List<String> getSorts() {
                return sorts;
            }
        }

        public static class FilterData implements Serializable {
            private List<FindCityByBranchIdItem> category;

            public void setCategory(List<FindCityByBranchIdItem> category) {
                this.category = category;
            }
        }

        public static class FilterEntity implements Serializable {
            private String value;
            private String key;
            private boolean selected;

            public String getValue() {
                return value;
            }

            public String getKey() {
                return key;
            }

            public boolean isSelected() {
                return selected;
            }
        }

        public static class FilterHomeData implements Serializable {
            private List<FilterEntity> categorys;
            private List<FilterEntity> sorts;

            public List<FilterEntity> getCategorys() {
                return categorys;
            }

            public void setCategorys(List<FilterEntity> categorys) {
                this.categorys = categorys;
            }

            public List<FilterEntity> getSorts() {
                return sorts;
            }
        }

        public static class FilterJobData implements Serializable {
            private String scales;
            private String types;

            public String getScales() {
                return scales;
            }

            public String getTypes() {
                return types;
            }
        }

        public static class FilterTwoEntity implements Serializable {
            private String type;
            private SelectedFilterEntityBean selectedFilterEntity;

            public String getType() {
                return type;
            }

            public SelectedFilterEntityBean getSelectedFilterEntity() {
                return selectedFilterEntity;
            }

            public static class SelectedFilterEntityBean implements Serializable {
            }
        }

        public static class OperationEntity implements Serializable {
        }

        public static class TravelingEntity implements Serializable {
            private boolean noData;
            private int height;
            private String type;
            private String from;

            public void setNoData(boolean noData) {
                this.noData = noData;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getType() {
                return type;
            }

            public String getFrom() {
                return from;
            }
        }

        public static class TravelingEntityComparator implements Serializable {
        }

        public static class FilterHomeJobData implements Serializable {
        }
    }

    public static class library implements Serializable {
    }

    public static class view implements Serializable {
    }

    public static class util implements Serializable {
    }

    public static class adapter implements Serializable {
    }
}
