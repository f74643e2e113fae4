package dev.common.db.config;

/**
 *
 * <p>Description: 数据库连接池创建时，数据源配置信息的提供者</p>
 *
 */
public interface DataSouceConfProvider {

    /**
     * @return 读取对象形式的数据源配置项
     */
    public DataSourceConfig[] getDSConfigs();

}
