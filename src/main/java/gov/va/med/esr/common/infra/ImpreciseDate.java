package gov.va.med.esr.common.infra;

import java.io.Serializable;

/**
 * A date that may be known only to the year or to the month.
 */
public class ImpreciseDate implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer year;
	private Integer month;
	private Integer day;

	/**
	 * Parses "yyyy", "yyyyMM" or "yyyyMMdd".
	 */
	public ImpreciseDate(String text) {
		if (text == null || !text.matches("\\d{4}(\\d{2}){0,2}")) {
			throw new IllegalArgumentException("Invalid imprecise date: " + text);
		}
		this.year = Integer.valueOf(text.substring(0, 4));
		if (text.length() >= 6) {
			this.month = Integer.valueOf(text.substring(4, 6));
		}
		if (text.length() == 8) {
			this.day = Integer.valueOf(text.substring(6, 8));
		}
	}

	/**
	 * The year as text, e.g. "1968".
	 */
	public String getYear() {
		return year.toString();
	}

	/**
	 * The month, 1 to 12, or null when unknown.
	 */
	public Integer getMonth() {
		return month;
	}

	/**
	 * The day of the month, or null when unknown.
	 */
	public Integer getDay() {
		return day;
	}

	/**
	 * The date as "yyyy", "yyyyMM" or "yyyyMMdd", as far as it is known.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer(getYear());
		if (month != null) {
			buf.append(month.intValue() < 10 ? "0" : "").append(month);
			if (day != null) {
				buf.append(day.intValue() < 10 ? "0" : "").append(day);
			}
		}
		return buf.toString();
	}
}
