/*
 * Expects a pool setting lookup to return the alias's own value, otherwise a default, otherwise
 * null, and to decode a GBK-encoded value.
 */
package dev.common.db.config;

import static org.junit.Assert.*;

import org.junit.Test;

public class DbPoolConfigTest {
    private DbPoolConfig conf = new DbPoolConfig();

    @Test
    public void ownKeyThenDefaultThenNull() {
        assertEquals("5", conf.getSelfconf("dbpool.maxConnections.db2"));
        assertEquals("10", conf.getSelfconf("dbpool.maxConnections.db1"));
        assertNull(conf.getSelfconf("dbpool.nosuch.db1"));
    }

    @Test
    public void gbkValueIsDecoded() {
        assertEquals("连接池", conf.getSelfconf("dbpool.name.db1"));
    }
}
