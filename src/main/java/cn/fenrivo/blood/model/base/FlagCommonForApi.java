/*
 * Holds the string constants that the API layer and the UI use for paged loading, boolean flags,
 * response codes and success or fail markers. Every page-state value starts with the PAGE_FLAG
 * prefix "page_"; NOMORE does not.
 */
package cn.fenrivo.blood.model.base;

/**
 * Every value is a String, including the numeric response codes "200" and "400", so they match raw
 * response text with equals and are never compared as ints.
 */
public class FlagCommonForApi {

	/**
	 * UI层进行信息分页装载时需要使用到的公共字段
	 */
	/**
	 * 分页标识
	 */
	public static final String PAGE_FLAG = "page_";
	/**
	 * 第一页成功完成标识
	 */
	public static final String PAGE_SUCCESS_FIRST = "page_success_first";
	/**
	 * 成功完成标识（但是第一页和最后一页是相同的）
	 */
	public static final String PAGE_SUCCESS_FIRST_AND_LAST = "page_success_first_and_last";
	/**
	 * 结束标识
	 */
	public static final String PAGE_SUCCESS_NOMORE = "page_success_nomore";
	/**
	 * 完成标识
	 */
	public static final String PAGE_SUCCESS = "page_success";
	/**
	 * 标注为头部数据
	 */
	public static final String PAGE_SUCCESS_HEADER = "page_success_header";
	/**
	 * 失败标识
	 */
	public static final String PAGE_FAIL = "page_fail";
	/**
	 * 空数据标识
	 */
	public static final String PAGE_EMPTY = "page_empty";
	/**
	 * 已经没有更多的数据了
	 */
	public static final String NOMORE = "nomore";
	/**
	 * API布尔变量为true
	 */
	public static final String BOOLEAN_TRUE = "true";
	/**
	 * API布尔变量为false
	 */
	public static final String BOOLEAN_FALSE = "false";
	/**
	 * 返回码
	 */
	/**
	 * API操作成功返回响应CODE
	 */
	public static final String SUCCESS_CODE = "200";
	/**
	 * API错误返回响应CODE
	 */
	public static final String FAIL_CODE = "400";
	/**
	 * API操作成功标识
	 */
	public static final String SUCCESS = "success";
	/**
	 * API操作失败标识
	 */
	public static final String FAIL = "fail";
}
