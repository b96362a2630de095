package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;

/**
 * Rule data of incoming financial information: the income year it is for and the facility that
 * sent it.
 */
public class FinancialInputData extends BaseData {
	private static final long serialVersionUID = 1L;

	private Integer incomingIncomeYear;
	private VAFacility sourceFacility;

	public FinancialInputData(Person incomingPerson, Person pristinePerson, Person resultPerson,
			Integer incomingIncomeYear, VAFacility sourceFacility) {
		super(incomingPerson, pristinePerson, resultPerson);
		this.incomingIncomeYear = incomingIncomeYear;
		this.sourceFacility = sourceFacility;
	}

	public Integer getIncomingIncomeYear() {
		return incomingIncomeYear;
	}

	public VAFacility getSourceFacility() {
		return sourceFacility;
	}
}
