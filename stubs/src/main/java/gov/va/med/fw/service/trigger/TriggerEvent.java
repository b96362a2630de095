// Replacement for the framework library's trigger event: an event sent on for the trigger it identifies.
package gov.va.med.fw.service.trigger;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class TriggerEvent implements Serializable {

    private Object triggerIdentity;

    protected TriggerEvent(Object triggerIdentity) {
        this.triggerIdentity = triggerIdentity;
    }

    public Object getTriggerIdentity() {
        return triggerIdentity;
    }

    protected void buildToString(ToStringBuilder toStringBuilder) {
        toStringBuilder.append("triggerIdentity", triggerIdentity);
    }

    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        buildToString(builder);
        return builder.toString();
    }
}
