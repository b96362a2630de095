package gov.va.med.esr.common.rule.parameter;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.BaseData;
import gov.va.med.esr.service.FinancialsHelperService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.fw.rule.RuleDataAware;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.Validate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Base of the rule parameters: gives the rules the persons of the rule data they are handed, and
 * the services they look values up with.
 */
public abstract class BaseParameter implements InitializingBean, Serializable {
	private static final long serialVersionUID = 1L;

	protected transient Log logger = LogFactory.getLog(getClass());

	private RuleDataAware ruleDataAware = null;
	private LookupService lookupService = null;

	public void afterPropertiesSet() throws Exception {
		Validate.notNull(this.lookupService, "LookupService is required.");
	}

	public Person getIncomingPerson() {
		BaseData data = getBaseData();
		return data == null ? null : data.getIncomingPerson();
	}

	public Person getPristinePerson() {
		BaseData data = getBaseData();
		return data == null ? null : data.getPristinePerson();
	}

	public Person getResultPerson() {
		BaseData data = getBaseData();
		return data == null ? null : data.getResultPerson();
	}

	/**
	 * Whether the rule data came in a message from DNS.
	 */
	public boolean isMessageFromDNS() {
		BaseData data = getBaseData();
		return data != null && data.isMessageFromDNS();
	}

	/**
	 * False when either value is null.
	 */
	public boolean isGreaterThan(BigDecimal value1, BigDecimal value2) {
		return value1 != null && value2 != null && value1.compareTo(value2) > 0;
	}

	/**
	 * Bounds included; a null value has nothing out of range.
	 */
	public boolean isInRange(BigDecimal value, double lower, double upper) {
		return value == null || (value.doubleValue() >= lower && value.doubleValue() <= upper);
	}

	private BaseData getBaseData() {
		return ruleDataAware instanceof BaseData ? (BaseData) ruleDataAware : null;
	}

	public RuleDataAware getRuleDataAware() {
		return ruleDataAware;
	}

	public void setRuleDataAware(RuleDataAware ruleDataAware) {
		this.ruleDataAware = ruleDataAware;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	/**
	 * The financial helper service, under the name the rules use.
	 */
	public FinancialsHelperService getHelperService() {
		return getFinancialsHelperService();
	}

	public abstract FinancialsHelperService getFinancialsHelperService();
}
