package com.pelrara.sametime.configuration;

import static org.junit.Assert.assertNull;

import com.pelrara.sametime.core.util.NdrInputStream;
import com.pelrara.sametime.core.util.NdrOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ConfigAttributeTest
{
    /**
     * Writes the four header strings and the given type code, and returns a stream over them
     */
    private static NdrInputStream header(short type) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        NdrOutputStream os = new NdrOutputStream(bytes);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_DEF_OBJECT_NAME);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_DEF_INSTANCE_ID);
        os.writeUTF(ConfigAttribute.ST_DDA_CONFIG_LDAP_PORT_ITEM_NAME);
        os.writeShort(type);
        return new NdrInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void typeCodeOutsideTheKnownRangeLoadsAsNull() throws IOException
    {
        assertNull(ConfigAttribute.load(header((short) 0)));
        assertNull(ConfigAttribute.load(header((short) 5)));
    }

    @Test
    public void streamEndingInsideTheHeaderLoadsAsNull() throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new NdrOutputStream(bytes).writeUTF(ConfigAttribute.ST_DDA_CONFIG_LDAP_SERVER_PATH);
        assertNull(ConfigAttribute.load(new NdrInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
    }
}
