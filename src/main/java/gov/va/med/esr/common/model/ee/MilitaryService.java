/*
 * Holds a person's combat episodes in a HashSet. Episodes are added one at a time or cleared all
 * at once, and the getter returns the set itself.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * A person's military service and its combat episodes.
 */
public class MilitaryService extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Set combatEpisodes = new HashSet();

	public Set getCombatEpisodes() {
		return combatEpisodes;
	}

	/**
	 * The set ignores an episode that is already present by equals.
	 */
	public void addCombatEpisode(CombatEpisode combatEpisode) {
		combatEpisodes.add(combatEpisode);
	}

	public void removeAllCombatEpisodes() {
		combatEpisodes.clear();
	}
}
