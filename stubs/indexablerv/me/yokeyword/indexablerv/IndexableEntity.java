// Stand-in for indexablerv's IndexableEntity: an item of an IndexableAdapter, indexed by the text it gives
// (getFieldIndexBy); the adapter hands back the index letters it found for it.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
