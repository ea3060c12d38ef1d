/*
 * A serializable bean carrying one VersionIdentifier. Its static Axis TypeDesc tells the bean
 * serializer to write it as the DeviceRepositoryInfo XML type with a single unqualified,
 * non-nillable version element. The binding stub sends it as the repository argument of each of
 * its three operations.
 */
package com.ixlaria.mcs.devices.update.wsdl;

public class DeviceRepositoryInfo  implements java.io.Serializable {
    /**
     * May stay null after the no-argument constructor, which the bean deserializer uses before it
     * fills the field through setVersion.
     */
    private com.ixlaria.mcs.devices.update.wsdl.VersionIdentifier version;

    public DeviceRepositoryInfo() {
    }

    public DeviceRepositoryInfo(
           com.ixlaria.mcs.devices.update.wsdl.VersionIdentifier version) {
           this.version = version;
    }


    /**
     * Gets the version value for this DeviceRepositoryInfo.
     * 
     * @return version
     */
    public com.ixlaria.mcs.devices.update.wsdl.VersionIdentifier getVersion() {
        return version;
    }


    /**
     * Sets the version value for this DeviceRepositoryInfo.
     * 
     * @param version
     */
    public void setVersion(com.ixlaria.mcs.devices.update.wsdl.VersionIdentifier version) {
        this.version = version;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DeviceRepositoryInfo.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryInfo"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Must match the bean property behind getVersion/setVersion, because the serializer finds
        // the accessor by this field name.
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "VersionIdentifier"));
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
