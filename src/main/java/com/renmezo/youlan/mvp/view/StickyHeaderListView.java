package com.renmezo.youlan.mvp.view;

import java.io.Serializable;

public class StickyHeaderListView implements Serializable {

    public static class model implements Serializable {

        public static class ChannelEntity implements Serializable {
        }

        public static class FilterCompanyData implements Serializable {
        }

        public static class FilterData implements Serializable {
        }

        public static class FilterEntity implements Serializable {
        }

        public static class FilterHomeData implements Serializable {
        }

        public static class FilterJobData implements Serializable {
        }

        public static class FilterTwoEntity implements Serializable {
        }

        public static class OperationEntity implements Serializable {
        }

        public static class TravelingEntity implements Serializable {
        }

        public static class TravelingEntityComparator implements Serializable {
        }
    }
}
