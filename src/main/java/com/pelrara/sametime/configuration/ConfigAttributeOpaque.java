package com.pelrara.sametime.configuration;

import com.pelrara.sametime.core.util.NdrInputStream;
import com.pelrara.sametime.core.util.NdrOutputStream;

import java.io.IOException;
import java.util.Arrays;

/**
 * This is the <b>ConfigAttributeOpaque</b> class
 *
 * A configuration attribute whose value is an array of opaque bytes.
 */

public class ConfigAttributeOpaque extends ConfigAttribute
{

    /**
     * Creates an attribute with the given value
     * @param groupPath The group path of the attribute
     * @param objectName The object name of the attribute
     * @param instanceId The instance id of the attribute
     * @param name The name of the attribute
     * @param value The value of the attribute
     */
    public ConfigAttributeOpaque(String groupPath, String objectName, String instanceId, String name, byte[] value)
    {
        super(groupPath, objectName, instanceId, name);
        m_value = value;
    }


    /**
     * Creates an attribute whose value is read from the stream
     * @param groupPath The group path of the attribute
     * @param objectName The object name of the attribute
     * @param instanceId The instance id of the attribute
     * @param name The name of the attribute
     * @param is The stream from which the value is read
     * @throws IOException If the value cannot be read
     */
    public ConfigAttributeOpaque(String groupPath, String objectName, String instanceId, String name, NdrInputStream is)
        throws IOException
    {
        super(groupPath, objectName, instanceId, name);
        m_value = new byte[is.readInt()];
        is.readFully(m_value);
    }


    /**
     * Returns the value of the attribute
     * @return The byte array
     */
    public Object getValue()
    {
        return m_value;
    }


    /**
     * Returns the type of the attribute
     * @return STCONFIG_ATTRIBUTE_OPAQUE
     */
    protected short getType()
    {
        return STCONFIG_ATTRIBUTE_OPAQUE;
    }


    /**
     * dumps the attribute value into a stream
     * @param os The stream into which the value will be dumped
     * @throws IOException If the stream cannot be written
     */
    protected void dumpValue(NdrOutputStream os)
        throws IOException
    {
        os.writeInt(m_value.length);
        os.write(m_value);
    }


    /**
     * Returns the string representation of the object
     * @return The string representation of the object, ending in its value
     */
    public String toString()
    {
        return new StringBuffer(super.toString()).append(Arrays.toString(m_value)).toString();
    }

    /** The value of the attribute */
    private byte[] m_value = null;
}
