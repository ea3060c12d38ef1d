package com.ixlaria.mcs.devices.update.wsdl;

/**
 * Simple type carrying raw bytes that travel as base64Binary text. Axis's simple serializer writes
 * it through toString and reads it back through the String constructor.
 */
public class DeviceRepositoryUpdate  implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    private byte[] _value;

    public DeviceRepositoryUpdate() {
    }

    // Simple Types must have a String constructor
    public DeviceRepositoryUpdate(byte[] _value) {
        this._value = _value;
    }
    public DeviceRepositoryUpdate(java.lang.String _value) {
        // This inverts toString, so decoding the encoded text gives back the same bytes.
        this._value = org.apache.axis.encoding.Base64.decode(_value);
    }

    // Simple Types must have a toString for serializing the value
    public java.lang.String toString() {
        // Null stays null rather than becoming an empty string. A zero-length array encodes to "",
        // so "unset" and "empty" remain distinct.
        return _value == null ? null : org.apache.axis.encoding.Base64.encode(_value);
    }


    /**
     * Gets the _value value for this DeviceRepositoryUpdate.
     * 
     * @return _value
     */
    public byte[] getValue() {
        // Returns the stored array itself, not a copy, so a caller's changes to it show up here.
        return _value;
    }


    /**
     * Sets the _value value for this DeviceRepositoryUpdate.
     * 
     * @param _value
     */
    public void setValue(byte[] _value) {
        this._value = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DeviceRepositoryUpdate.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ixlaria.com/xmlns/device-update-service", "DeviceRepositoryUpdate"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("value");
        // The field name "value" follows getValue/setValue, while the XML name keeps the
        // underscore.
        elemField.setXmlName(new javax.xml.namespace.QName("", "_value"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));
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
