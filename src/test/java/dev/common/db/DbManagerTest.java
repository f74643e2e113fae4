/*
 * Exercises the connection manager against the two configured in-memory H2 databases. It checks
 * connections per alias and their metadata table, the wrapped failure for an unknown alias, and
 * that each alias's pool object is built once and reused, even when eight threads ask for it at
 * the same moment.
 */
package dev.common.db;

import static org.junit.Assert.*;

import dev.common.db.config.DataSourceManager;
import dev.common.util.CustomException;
import dev.common.util.OsInfo;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class DbManagerTest {

	@Test
	public void connectionByAliasWithDbInfo() throws Exception {
		String[] ids = {"db1", "db2"};
		for (int i = 0; i < ids.length; i++) {
			Connection con = DbManager.getInstance().getConnection(ids[i]);
			try {
				assertTrue(con.isValid(1));
				Hashtable info = DbManager.getInstance().getDbInfo(con);
				assertEquals(6, info.size());
				assertEquals("H2", info.get(OsInfo.DATABASE_PRODUCT_NAME));
				// The test uses startsWith because the URL carries options after the database
				// name, such as ;DB_CLOSE_DELAY=-1.
				assertTrue(info.get(OsInfo.DATABASE_URL).toString().startsWith("jdbc:h2:mem:" + ids[i]));
				// Index i maps to the user number, so db1 expects USER1 and db2 expects USER2.
				assertEquals("USER" + (i + 1), info.get(OsInfo.DATABASE_USER_NAME));
			} finally {
				con.close();
			}
		}
	}

	@Test
	public void unknownAliasWrapsTheNullPointer() {
		try {
			DbManager.getInstance().getConnection("nosuch");
			fail();
		} catch (CustomException ex) {
			// An unknown alias is expected to surface as a CustomException whose root cause is a
			// NullPointerException, not as a null connection.
			assertTrue(ex.getRootCause() instanceof NullPointerException);
		}
	}

	@Test
	public void poolIsBuiltOnceAndReused() {
		DataSourceManager dsm = DataSourceManager.getInstance();
		assertSame(dsm.getDataSource("db2"), dsm.getDataSource("db2"));
	}

	@Test
	public void concurrentFirstRequestsShareOnePool() throws Exception {
		final DataSourceManager dsm = DataSourceManager.getInstance();
		// Reflection reaches the private pool cache so each round can start empty, and the built
		// map is kept to be restored afterwards.
		Field field = DataSourceManager.class.getDeclaredField("dsmap");
		field.setAccessible(true);
		Object built = field.get(dsm);
		// The barrier size matches the eight threads, so all first requests start together and any
		// race on creating the pool shows up as different objects.
		final CyclicBarrier barrier = new CyclicBarrier(8);
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			for (int round = 0; round < 50; round++) {
				field.set(dsm, new HashMap());
				Future[] got = new Future[8];
				for (int i = 0; i < got.length; i++) {
					got[i] = pool.submit(new Callable() {
						public Object call() throws Exception {
							barrier.await();
							return dsm.getDataSource("db1");
						}
					});
				}
				for (int i = 1; i < got.length; i++) {
					assertSame(got[0].get(), got[i].get());
				}
			}
		} finally {
			pool.shutdown();
			// Restoring the cached map lets later tests reuse the pools that were built before
			// this test.
			field.set(dsm, built);
		}
	}
}
