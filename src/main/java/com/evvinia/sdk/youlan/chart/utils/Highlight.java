package com.evvinia.sdk.youlan.chart.utils;

/**
 * Object that represents all data for a highlighted value. Contains touched x
 * index etc.
 */
public class Highlight {

	/** the x-index of the highlighted value */
	private int mXIndex;

	/**
	 * the index of the datset the highlighted value is in
	 */
	private int mDataSetIndex;

	/**
	 * constructor
	 * 
	 * @param xIndex
	 *            the index on the x-axis
	 * @param dataSet
	 *            the index of the DataSet the value was highlighted in
	 */
	public Highlight(int xIndex, int dataSet) {
		// The second argument is a DataSet index, not the DataSet object.
		this.mXIndex = xIndex;
		this.mDataSetIndex = dataSet;
	}

	/**
	 * Returns the index of the DataSet this Highlight refers to.
	 * 
	 * @return
	 */
	public int getDataSetIndex() {
		return mDataSetIndex;
	}

	/**
	 * Returns the x-index of the highlighted value.
	 * 
	 * @return
	 */
	public int getXIndex() {
		return mXIndex;
	}

	/**
	 * 两个Highlight的dataset index和x index都相同时返回true
	 * 
	 * @param h
	 * @return
	 */
	public boolean equalTo(Highlight h) {
		// A null Highlight never matches.
		if (h == null)
			return false;
		else {
			// Both the DataSet index and the x-index must match. The x-index alone is not enough.
			if (this.mDataSetIndex == h.mDataSetIndex
					&& this.mXIndex == h.mXIndex)
				return true;
			else
				return false;
		}
	}
}
