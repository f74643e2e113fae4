/*
 * Wraps a javax.sql.DataSource, either looked up by id from DataSourceManager or passed in
 * directly, and forwards each DataSource method to it unchanged. close adds the pool shutdown the
 * interface lacks, finding it by reflection at run time.
 */
package dev.common.db;

import dev.common.db.config.DataSourceManager;

import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * <p>Description: 实现<code>javax.sql.DataSource</code>接口，封装具体的数据源</p>
 *
 */
public class NmcDataSource implements DataSource {
    static Log log =LogFactory.getLog(NmcDataSource.class);
    private DataSource ds = null;
    /**
     * Takes the pool cached by DataSourceManager for this id, so wrappers built from the same id
     * share one pool; an id with no configuration leaves ds null.
     */
    public NmcDataSource(String id) {
        ds = DataSourceManager.getInstance().getDataSource(id);
    }
    
    public NmcDataSource(DataSource ds) {
        this.ds = ds;
    }

	public Connection getConnection() throws SQLException {
		return ds.getConnection();
	}

	public Connection getConnection(String username, String password)
			throws SQLException {
		return ds.getConnection(username,password);
	}

	public PrintWriter getLogWriter() throws SQLException {
		return ds.getLogWriter();
	}

	public int getLoginTimeout() throws SQLException {
		return ds.getLoginTimeout();
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		ds.setLogWriter(out);
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		ds.setLoginTimeout(seconds);
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		return ds.getParentLogger();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		return ds.unwrap(iface);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return ds.isWrapperFor(iface);
	}
	
	public void close() {
		//因为相当多的连接池都提供了close()方法，但是DataSource接口中没有定义该方法。

		//因此，我们在这里使用反射去调用close()方法，如果该方法存在的话。
		try {
			// The null parameter-type and argument arrays mean a public close() taking no
			// parameters, which the BasicDataSource pools built by DataSourceManager have. A
			// source without it is only logged at info level, and any error inside close is
			// logged, never thrown. Closing a wrapper built from an id shuts the pool that every
			// holder of that id uses.
			Method m = ds.getClass().getMethod("close", null);
			m.invoke(ds, null);
		} catch (NoSuchMethodException e) {
			log.info("该DataSource的close()方法不存在！");
		} catch (Exception e) {
			log.error("调用DataSource的close()出错！", e);
		}
	}

}
