package com.ralmezo.ledmedia.base;

import com.ralmezo.greendao.DaoSession;

import java.util.List;

/**
 * 实现数据库操作的基本功能
 * @param <T>
 */
public abstract class MyBaseDB<T> {
    protected static DaoSession mDaoSession;
    public static final String DB_NAME = "programs";
    //增删改查与业务表相关，由子类实现
    /**
     * 添加一个实体对象
     * @param t
     * @return
     */
    public abstract long addEntity(T t);

    /**
     * 删除一个实体对象
     * @param id
     */
    public abstract void deleteEntity(long id);

    /**
     * 根据id读取一个实体对象
     * @param id
     */
    public abstract T getEntity(long id);

    /**
     * 读取全部实体对象
     * @return
     */
    public abstract List<T> getAll();

    /**
     * 更新一个实体对象
     * @param t
     */
    public abstract void updateEntity(T t);

    public abstract void deleteAll();

}
