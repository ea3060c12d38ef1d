/*
 * A serializable bean describing one available update: a RevisionIdentifier together with a
 * free-text description. Its static Axis TypeDesc maps it to the UpdateInfo XML type with two
 * unqualified, non-nillable child elements, revision and description, in that order. The binding
 * stub registers it with bean factories, so it is read and written through its getters and
 * setters.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class UpdateInfo  implements java.io.Serializable {
    private com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier revision;

    /**
     * Plain string, written as xsd:string; null until set.
     */
    private java.lang.String description;

    /**
     * The bean deserializer needs this no-argument constructor to create an empty instance and
     * then fill it through the setters.
     */
    public UpdateInfo() {
    }

    public UpdateInfo(
           com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier revision,
           java.lang.String description) {
           this.revision = revision;
           this.description = description;
    }


    /**
     * Gets the revision value for this UpdateInfo.
     * 
     * @return revision
     */
    public com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier getRevision() {
        return revision;
    }


    /**
     * Sets the revision value for this UpdateInfo.
     * 
     * @param revision
     */
    public void setRevision(com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier revision) {
        this.revision = revision;
    }


    /**
     * Gets the description value for this UpdateInfo.
     * 
     * @return description
     */
    public java.lang.String getDescription() {
        return description;
    }


    /**
     * Sets the description value for this UpdateInfo.
     * 
     * @param description
     */
    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UpdateInfo.class, true);

    static {
        // The XML type name here must match the QName the binding stub registers for UpdateInfo,
        // or the mapping would not be found.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "UpdateInfo"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Each field name must match a bean property, getRevision/setRevision here and
        // getDescription/setDescription below, because the serializer finds the accessors by these
        // names.
        elemField.setFieldName("revision");
        elemField.setXmlName(new javax.xml.namespace.QName("", "revision"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "RevisionIdentifier"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // A new ElementDesc is needed for each field, because addFieldDesc keeps the object it is
        // given.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("", "description"));
        // The revision element uses the service's RevisionIdentifier type, while this element uses
        // the standard XML Schema string type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
