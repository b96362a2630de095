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

	public String getConflictLocation() {
		return conflictLocation;
	}

	public void setConflictLocation(String conflictLocation) {
		this.conflictLocation = conflictLocation;
	}
}
