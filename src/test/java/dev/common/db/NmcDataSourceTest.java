/*
 * Checks the data source wrapper. It covers connections from a named pool, and close() on a
 * wrapped pool that has a close method against a plain H2 source that has none.
 */
package dev.common.db;

import static org.junit.Assert.*;

import java.sql.Connection;

import org.apache.commons.dbcp.BasicDataSource;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class NmcDataSourceTest {

	@Test
	public void connectionFromNamedPool() throws Exception {
		Connection con = new NmcDataSource("db1").getConnection();
		try {
			assertTrue(con.isValid(1));
		} finally {
			con.close();
		}
	}

	@Test
	public void closeClosesThePool() throws Exception {
		BasicDataSource pool = new BasicDataSource();
		pool.setDriverClassName("org.h2.Driver");
		pool.setUrl("jdbc:h2:mem:closetest");
		NmcDataSource ds = new NmcDataSource(pool);
		ds.getConnection().close();
		ds.close();
		// Closing the wrapper is expected to close the wrapped pool too.
		assertTrue(pool.isClosed());
	}

	@Test
	public void closeIsQuietWithoutACloseMethod() throws Exception {
		JdbcDataSource plain = new JdbcDataSource();
		plain.setURL("jdbc:h2:mem:noclose");
		NmcDataSource ds = new NmcDataSource(plain);
		// A source with no close method is expected to make close() return quietly and to keep
		// handing out connections afterwards.
		ds.close();
		ds.getConnection().close();
	}
}
