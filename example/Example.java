// Uses the library as a calling service would. Run it with the README's command.
import dev.common.db.DbManager;
import dev.common.db.NmcDataSource;
import dev.common.util.OsInfo;

import java.sql.Connection;

public class Example {
	public static void main(String[] args) throws Exception {
		String[] aliases = {"db1", "db2"};
		for (int i = 0; i < aliases.length; i++) {
			Connection con = DbManager.getInstance().getConnection(aliases[i]);
			System.out.println(aliases[i] + ": " + DbManager.getInstance().getDbInfo(con));
			// Each connection is closed once its info is printed, so the loop holds at most one at
			// a time.
			con.close();
		}
		NmcDataSource ds = new NmcDataSource("db1");
		ds.getConnection().close();
		// Closing the NmcDataSource also closes the pool it wraps, as NmcDataSourceTest checks.
		ds.close();
		System.out.println("os: " + OsInfo.getOsBasicInfo());
	}
}
