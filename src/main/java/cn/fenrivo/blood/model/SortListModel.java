/*
 * Groups cities under a sort-letter heading.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class SortListModel extends BaseObservable{

	/**
	 * Neither setter calls notifyPropertyChanged, so bound views are not told when these values
	 * change; setSortList stores the given list itself, and passing null leaves sortList null.
	 */
	private String sortLetters;

	/** 筛选后的城市列表 */
	public List<ChooseCityModel> sortList = new ArrayList<ChooseCityModel>();

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public List<ChooseCityModel> getSortList() {
		return sortList;
	}

	public void setSortList(List<ChooseCityModel> sortlist) {
		this.sortList = sortlist;
	}

	@Override
	public String toString() {
		return "SortListModel{" +
						"sortLetters='" + sortLetters + '\'' +
						", sortList=" + sortList +
						'}';
	}
}
