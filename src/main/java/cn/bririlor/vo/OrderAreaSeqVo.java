/*
 * Pairs an orderNum with a mergeNum, a type string and an int position seq, the element type of
 * OrderAreaMergeVo's sequence array; seq defaults to 0, and nothing here checks that positions are
 * unique or ordered.
 */
package cn.bririlor.vo;

import java.io.Serializable;

public class OrderAreaSeqVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mergeNum;
	private String type;
	private int seq;
	private String orderNum;
	public String getMergeNum() {
		return mergeNum;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public int getSeq() {
		return seq;
	}
	public String getType() {
		return type;
	}
	public void setMergeNum(String mergeNum) {
		this.mergeNum = mergeNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
