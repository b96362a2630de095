/*
 * Records one combat episode with a start and an end held as ImpreciseDate values, plus a conflict
 * location. The private text accessors convert between those dates and strings by calling toString
 * and the String constructor, and null stays null in both directions.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A period of combat service and where it took place.
 */
public class CombatEpisode extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private ImpreciseDate startDate;
	private ImpreciseDate endDate;
	private String conflictLocation;

	public ImpreciseDate getStartDate() {
		return startDate;
	}

	public void setStartDate(ImpreciseDate startDate) {
		this.startDate = startDate;
	}

	public ImpreciseDate getEndDate() {
		return endDate;
	}

	public void setEndDate(ImpreciseDate endDate) {
		this.endDate = endDate;
	}

	/** The dates as stored: their text forms. */
	private String getStartDateText() {
		return startDate == null ? null : startDate.toString();
	}

	private void setStartDateText(String text) {
		// Replaces the whole start date, and any parse rule or failure for the text comes from the
		// ImpreciseDate constructor.
		startDate = text == null ? null : new ImpreciseDate(text);
	}

	private String getEndDateText() {
		return endDate == null ? null : endDate.toString();
	}

	private void setEndDateText(String text) {
		endDate = text == null ? null : new ImpreciseDate(text);
	}

	public String getConflictLocation() {
		return conflictLocation;
	}

	public void setConflictLocation(String conflictLocation) {
		this.conflictLocation = conflictLocation;
	}
}
