/*
 * Holds one coupon record: its serial number, id, type, name, start and end dates and amount, all
 * kept as strings that start empty. Nothing here parses or checks the dates or the amount; callers
 * must convert them. Every setter returns the node for chaining.
 */
package ab.net.model;

import java.io.Serializable;

public class BonusNode implements Serializable {
	private String bonus_sn = "";
	private String bonus_id = "";
	private String bonus_type = "";
	private String bonus_name = "";
	/**
	 * The dates are kept as raw text, so ordering or comparing them needs parsing first.
	 */
	private String use_start_date = "";// 开始使用日期
	private String use_end_date = "";// 结束使用日期
	private String bonus_type_money = "";// 优惠券金额
	public String getBonus_sn() {
		return bonus_sn;
	}
	public BonusNode setBonus_sn(String bonus_sn) {
		this.bonus_sn = bonus_sn;
		return this;
	}
	/**
	 * From here on the accessors are spelled Bounds_ while the fields they read and write are
	 * spelled bonus_. Only bonus_sn and the two date fields have accessors whose names match their
	 * fields.
	 */
	public String getBounds_id() {
		return bonus_id;
	}
	public BonusNode setBounds_id(String bonus_id) {
		this.bonus_id = bonus_id;
		return this;
	}
	public String getBounds_type() {
		return bonus_type;
	}
	public BonusNode setBounds_type(String bonus_type) {
		this.bonus_type = bonus_type;
		return this;
	}
	public String getBounds_name() {
		return bonus_name;
	}
	public BonusNode setBounds_name(String bonus_name) {
		this.bonus_name = bonus_name;
		return this;
	}
	public String getUse_start_date() {
		return use_start_date;
	}
	public BonusNode setUse_start_date(String use_start_date) {
		this.use_start_date = use_start_date;
		return this;
	}
	public String getUse_end_date() {
		return use_end_date;
	}
	public BonusNode setUse_end_date(String use_end_date) {
		this.use_end_date = use_end_date;
		return this;
	}
	public String getBounds_type_money() {
		return bonus_type_money;
	}
	public BonusNode setBounds_type_money(String bonus_type_money) {
		this.bonus_type_money = bonus_type_money;
		return this;
	}
	
}
