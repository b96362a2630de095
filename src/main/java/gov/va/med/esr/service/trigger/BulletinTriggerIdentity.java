/*
 * Holds a bulletin trigger's destination, target, dispatch type and data type. All four are set
 * only in the constructor, and the class exposes them only through toString.
 */
package gov.va.med.esr.service.trigger;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Identifies a bulletin trigger: its destination, target, dispatch and the bulletin wanted.
 */
public class BulletinTriggerIdentity implements Serializable
{
    private static final long serialVersionUID = 2730915127784468612L;

    private CommonTrigger.DestinationType destinationType;
    private String target;
    private CommonTrigger.DispatchType dispatchType;
    private BulletinTrigger.DataType dataType;

    public BulletinTriggerIdentity(CommonTrigger.DestinationType destinationType, String target,
        CommonTrigger.DispatchType dispatchType, BulletinTrigger.DataType dataType)
    {
        this.destinationType = destinationType;
        this.target = target;
        this.dispatchType = dispatchType;
        this.dataType = dataType;
    }

    public String toString()
    {
        // Lists each of the four fields by name, giving a readable identity in logs and messages.
        return new ToStringBuilder(this).append("destinationType", destinationType).append("target", target)
            .append("dispatchType", dispatchType).append("dataType", dataType).toString();
    }
}
