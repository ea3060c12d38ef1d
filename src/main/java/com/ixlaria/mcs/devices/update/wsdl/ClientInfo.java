/*
 * Carries one optional version string for the device update service, as a bean whose static type
 * description tells the Axis serializer how to map it to and from XML.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class ClientInfo  implements java.io.Serializable {
    private java.lang.String version;

    public ClientInfo() {
    }

    public ClientInfo(
           java.lang.String version) {
           this.version = version;
    }


    /**
     * Gets the version value for this ClientInfo.
     * 
     * @return version
     */
    public java.lang.String getVersion() {
        return version;
    }


    /**
     * Sets the version value for this ClientInfo.
     * 
     * @param version
     */
    public void setVersion(java.lang.String version) {
        this.version = version;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ClientInfo.class, true);

    static {
        // The field name must match the version bean property; minOccurs 0 marks the element as
        // optional in the schema type, and nillable false keeps it from being sent as an explicit
        // nil.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "ClientInfo"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one shared description, filled in by the static block when the class is
        // loaded.
        return typeDesc;
    }

}
