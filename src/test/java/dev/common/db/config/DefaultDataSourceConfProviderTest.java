/*
 * Checks that the provider builds one config for each configured database from the file named by
 * the fileconfig.file system property, and that an unreadable file makes it throw.
 */
package dev.common.db.config;

import static org.junit.Assert.*;

import org.junit.Test;

public class DefaultDataSourceConfProviderTest {

    @Test
    public void oneConfigPerDBTypeKey() {
        DataSourceConfig[] confs = new DefaultDataSourceConfProvider().getDSConfigs();
        assertEquals(2, confs.length);
        for (int i = 0; i < confs.length; i++) {
            String id = confs[i].getId();
            // Dropping the two-letter prefix leaves the number, so db1 gives 1 for USER1 and
            // pass1.
            String n = id.substring(2);
            assertTrue(id.equals("db1") || id.equals("db2"));
            assertEquals("jdbc:h2:mem:" + id + ";DB_CLOSE_DELAY=-1", confs[i].getConnUrl());
            assertEquals("org.h2.Driver", confs[i].getDriverClassName());
            assertEquals("USER" + n, confs[i].getUserName());
            assertEquals("pass" + n, confs[i].getPassword());
        }
        assertFalse(confs[0].getId().equals(confs[1].getId()));
    }

    @Test
    public void unreadableConfigurationFails() {
        String file = System.getProperty("fileconfig.file");
        // Pointing the property at a missing file makes the configuration read fail. The finally
        // block puts back the real path for the other tests.
        System.setProperty("fileconfig.file", "no/such/fileconfig.properties");
        try {
            new DefaultDataSourceConfProvider().getDSConfigs();
            fail();
        } catch (RuntimeException expected) {
        } finally {
            System.setProperty("fileconfig.file", file);
        }
    }
}
