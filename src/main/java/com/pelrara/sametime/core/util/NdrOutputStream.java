package com.pelrara.sametime.core.util;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * This is the <b>NdrOutputStream</b> class
 *
 * The purpose of this class is to write configuration data elements to an
 * underlying stream, in network byte order, so that an NdrInputStream can
 * read them back.
 */

public class NdrOutputStream extends DataOutputStream
{

    /**
     * Creates a stream that writes to the given output stream
     * @param out The underlying output stream
     */
    public NdrOutputStream(OutputStream out)
    {
        super(out);
    }
}
