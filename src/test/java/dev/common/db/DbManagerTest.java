package dev.common.db;

import static org.junit.Assert.*;

import dev.common.db.config.DataSourceManager;
import dev.common.util.CustomException;
import dev.common.util.OsInfo;

import java.sql.Connection;
import java.util.Hashtable;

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
				assertTrue(info.get(OsInfo.DATABASE_URL).toString().startsWith("jdbc:h2:mem:" + ids[i]));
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
			assertTrue(ex.getRootCause() instanceof NullPointerException);
		}
	}

	@Test
	public void poolIsBuiltOnceAndReused() {
		DataSourceManager dsm = DataSourceManager.getInstance();
		assertSame(dsm.getDataSource("db2"), dsm.getDataSource("db2"));
	}
}
