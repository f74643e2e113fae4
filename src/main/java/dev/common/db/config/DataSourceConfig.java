/*
 * Holds one data source's settings as plain mutable fields: id, connection URL, JDBC driver class
 * name, user name and password. Each getter returns whatever the matching setter last stored, or
 * null if it was never set, and no value is checked.
 */
package dev.common.db.config;

/**
 *
 * <p>Description: 一个数据源的配置项：标识、连接串、驱动类、用户名和密码</p>
 *
 */
public class DataSourceConfig {
    /**
     * The id is the alias that callers pass to look up this source, such as db1 or db2.
     */
    private String id;
    private String connUrl;
    private String driverClassName;
    private String userName;
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
