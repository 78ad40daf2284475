/*
 * Gives callers one DAO per entity type, all bound to the same database and sharing one identity
 * scope type. The constructor takes the config map built by DaoMaster and, for each entry, makes a
 * copy, sets up its entity cache for the requested scope type, builds the DAO on that copy and
 * registers the DAO under its entity class. The base session's generic entity methods find DAOs
 * through that registration, while the getters return the same DAO instances for the session's
 * lifetime. clear() drops only cached objects; stored rows are untouched.
 */
package com.ralmezo.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxSingleText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAutoAdjustBrightness;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxOnOffTime;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxRemoteControlConfig;

/**
 * One DAO per table, each with its own identity scope; clear() empties all of them.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, each this session's own copy, so the entity cache each one holds
     * belongs to this session alone.
     */
    private final DaoConfig bxScreenDaoConfig;
    private final DaoConfig bxProgramDaoConfig;
    private final DaoConfig bxPictureDaoConfig;
    private final DaoConfig bxPicUnitDaoConfig;
    private final DaoConfig bxVideoDaoConfig;
    private final DaoConfig bxVideoUnitDaoConfig;
    private final DaoConfig bxTextDaoConfig;
    private final DaoConfig bxTextUnitDaoConfig;
    private final DaoConfig bxSingleTextDaoConfig;
    private final DaoConfig bxClockDaoConfig;
    private final DaoConfig bxCountDaoConfig;
    private final DaoConfig bxLunarDaoConfig;
    private final DaoConfig bxDialDaoConfig;
    private final DaoConfig bxTempDaoConfig;
    private final DaoConfig bxHumidityDaoConfig;
    private final DaoConfig bxWeatherDaoConfig;
    private final DaoConfig bxDazzleDaoConfig;
    private final DaoConfig bxAnimationDaoConfig;
    private final DaoConfig bxAutoAdjustBrightnessDaoConfig;
    private final DaoConfig bxOnOffTimeDaoConfig;
    private final DaoConfig bxRemoteControlConfigDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters below.
     */
    private final BxScreenDao bxScreenDao;
    private final BxProgramDao bxProgramDao;
    private final BxPictureDao bxPictureDao;
    private final BxPicUnitDao bxPicUnitDao;
    private final BxVideoDao bxVideoDao;
    private final BxVideoUnitDao bxVideoUnitDao;
    private final BxTextDao bxTextDao;
    private final BxTextUnitDao bxTextUnitDao;
    private final BxSingleTextDao bxSingleTextDao;
    private final BxClockDao bxClockDao;
    private final BxCountDao bxCountDao;
    private final BxLunarDao bxLunarDao;
    private final BxDialDao bxDialDao;
    private final BxTempDao bxTempDao;
    private final BxHumidityDao bxHumidityDao;
    private final BxWeatherDao bxWeatherDao;
    private final BxDazzleDao bxDazzleDao;
    private final BxAnimationDao bxAnimationDao;
    private final BxAutoAdjustBrightnessDao bxAutoAdjustBrightnessDao;
    private final BxOnOffTimeDao bxOnOffTimeDao;
    private final BxRemoteControlConfigDao bxRemoteControlConfigDao;

    /**
     * daoConfigMap must have an entry for every DAO class read below, as DaoMaster's constructor
     * registers them. A missing class makes get return null, and the clone call then throws
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database, which its generic methods and transactions run
        // against.
        super(db);

        // Cloning gives this session its own config, so initIdentityScope sets up a fresh cache
        // without touching the master's map or any other session. Type Session gives a key-based
        // cache; None gives none.
        bxScreenDaoConfig = daoConfigMap.get(BxScreenDao.class).clone();
        bxScreenDaoConfig.initIdentityScope(type);

        bxProgramDaoConfig = daoConfigMap.get(BxProgramDao.class).clone();
        bxProgramDaoConfig.initIdentityScope(type);

        bxPictureDaoConfig = daoConfigMap.get(BxPictureDao.class).clone();
        bxPictureDaoConfig.initIdentityScope(type);

        bxPicUnitDaoConfig = daoConfigMap.get(BxPicUnitDao.class).clone();
        bxPicUnitDaoConfig.initIdentityScope(type);

        bxVideoDaoConfig = daoConfigMap.get(BxVideoDao.class).clone();
        bxVideoDaoConfig.initIdentityScope(type);

        // The same clone-then-scope step for the table BxVideoUnitDao maps. Keeping it before the
        // DAO is built matters for every table alike.
        bxVideoUnitDaoConfig = daoConfigMap.get(BxVideoUnitDao.class).clone();
        bxVideoUnitDaoConfig.initIdentityScope(type);

        bxTextDaoConfig = daoConfigMap.get(BxTextDao.class).clone();
        bxTextDaoConfig.initIdentityScope(type);

        bxTextUnitDaoConfig = daoConfigMap.get(BxTextUnitDao.class).clone();
        bxTextUnitDaoConfig.initIdentityScope(type);

        bxSingleTextDaoConfig = daoConfigMap.get(BxSingleTextDao.class).clone();
        bxSingleTextDaoConfig.initIdentityScope(type);

        bxClockDaoConfig = daoConfigMap.get(BxClockDao.class).clone();
        bxClockDaoConfig.initIdentityScope(type);

        bxCountDaoConfig = daoConfigMap.get(BxCountDao.class).clone();
        bxCountDaoConfig.initIdentityScope(type);

        bxLunarDaoConfig = daoConfigMap.get(BxLunarDao.class).clone();
        bxLunarDaoConfig.initIdentityScope(type);

        bxDialDaoConfig = daoConfigMap.get(BxDialDao.class).clone();
        bxDialDaoConfig.initIdentityScope(type);

        bxTempDaoConfig = daoConfigMap.get(BxTempDao.class).clone();
        bxTempDaoConfig.initIdentityScope(type);

        bxHumidityDaoConfig = daoConfigMap.get(BxHumidityDao.class).clone();
        bxHumidityDaoConfig.initIdentityScope(type);

        bxWeatherDaoConfig = daoConfigMap.get(BxWeatherDao.class).clone();
        bxWeatherDaoConfig.initIdentityScope(type);

        bxDazzleDaoConfig = daoConfigMap.get(BxDazzleDao.class).clone();
        bxDazzleDaoConfig.initIdentityScope(type);

        bxAnimationDaoConfig = daoConfigMap.get(BxAnimationDao.class).clone();
        bxAnimationDaoConfig.initIdentityScope(type);

        bxAutoAdjustBrightnessDaoConfig = daoConfigMap.get(BxAutoAdjustBrightnessDao.class).clone();
        bxAutoAdjustBrightnessDaoConfig.initIdentityScope(type);

        bxOnOffTimeDaoConfig = daoConfigMap.get(BxOnOffTimeDao.class).clone();
        bxOnOffTimeDaoConfig.initIdentityScope(type);

        bxRemoteControlConfigDaoConfig = daoConfigMap.get(BxRemoteControlConfigDao.class).clone();
        // Last of the copies; from here on, every config has its identity scope set.
        bxRemoteControlConfigDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its cache
        // from the config passed in. Passing this attaches each DAO to this session.
        bxScreenDao = new BxScreenDao(bxScreenDaoConfig, this);
        bxProgramDao = new BxProgramDao(bxProgramDaoConfig, this);
        bxPictureDao = new BxPictureDao(bxPictureDaoConfig, this);
        bxPicUnitDao = new BxPicUnitDao(bxPicUnitDaoConfig, this);
        bxVideoDao = new BxVideoDao(bxVideoDaoConfig, this);
        bxVideoUnitDao = new BxVideoUnitDao(bxVideoUnitDaoConfig, this);
        bxTextDao = new BxTextDao(bxTextDaoConfig, this);
        bxTextUnitDao = new BxTextUnitDao(bxTextUnitDaoConfig, this);
        bxSingleTextDao = new BxSingleTextDao(bxSingleTextDaoConfig, this);
        bxClockDao = new BxClockDao(bxClockDaoConfig, this);
        bxCountDao = new BxCountDao(bxCountDaoConfig, this);
        bxLunarDao = new BxLunarDao(bxLunarDaoConfig, this);
        bxDialDao = new BxDialDao(bxDialDaoConfig, this);
        bxTempDao = new BxTempDao(bxTempDaoConfig, this);
        bxHumidityDao = new BxHumidityDao(bxHumidityDaoConfig, this);
        bxWeatherDao = new BxWeatherDao(bxWeatherDaoConfig, this);
        bxDazzleDao = new BxDazzleDao(bxDazzleDaoConfig, this);
        bxAnimationDao = new BxAnimationDao(bxAnimationDaoConfig, this);
        bxAutoAdjustBrightnessDao = new BxAutoAdjustBrightnessDao(bxAutoAdjustBrightnessDaoConfig, this);
        bxOnOffTimeDao = new BxOnOffTimeDao(bxOnOffTimeDaoConfig, this);
        bxRemoteControlConfigDao = new BxRemoteControlConfigDao(bxRemoteControlConfigDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic methods can find the
        // right DAO when given an entity object. An entity class that is not registered here
        // cannot be used through those methods.
        registerDao(BxScreen.class, bxScreenDao);
        registerDao(BxProgram.class, bxProgramDao);
        registerDao(BxPicture.class, bxPictureDao);
        registerDao(BxPicUnit.class, bxPicUnitDao);
        registerDao(BxVideo.class, bxVideoDao);
        registerDao(BxVideoUnit.class, bxVideoUnitDao);
        registerDao(BxText.class, bxTextDao);
        registerDao(BxTextUnit.class, bxTextUnitDao);
        registerDao(BxSingleText.class, bxSingleTextDao);
        registerDao(BxClock.class, bxClockDao);
        registerDao(BxCount.class, bxCountDao);
        registerDao(BxLunar.class, bxLunarDao);
        registerDao(BxDial.class, bxDialDao);
        registerDao(BxTemp.class, bxTempDao);
        registerDao(BxHumidity.class, bxHumidityDao);
        registerDao(BxWeather.class, bxWeatherDao);
        registerDao(BxDazzle.class, bxDazzleDao);
        registerDao(BxAnimation.class, bxAnimationDao);
        registerDao(BxAutoAdjustBrightness.class, bxAutoAdjustBrightnessDao);
        registerDao(BxOnOffTime.class, bxOnOffTimeDao);
        registerDao(BxRemoteControlConfig.class, bxRemoteControlConfigDao);
    }
    
    /**
     * Empties the entity cache of every table, so the next load of any row builds a new object.
     * Objects already handed out keep their values but are no longer tracked by the session.
     * Nothing in the database changes.
     */
    public void clear() {
        // Each call touches only its own table's cache, so the order of these calls has no effect.
        bxScreenDaoConfig.clearIdentityScope();
        bxProgramDaoConfig.clearIdentityScope();
        bxPictureDaoConfig.clearIdentityScope();
        bxPicUnitDaoConfig.clearIdentityScope();
        bxVideoDaoConfig.clearIdentityScope();
        bxVideoUnitDaoConfig.clearIdentityScope();
        bxTextDaoConfig.clearIdentityScope();
        bxTextUnitDaoConfig.clearIdentityScope();
        bxSingleTextDaoConfig.clearIdentityScope();
        bxClockDaoConfig.clearIdentityScope();
        bxCountDaoConfig.clearIdentityScope();
        bxLunarDaoConfig.clearIdentityScope();
        bxDialDaoConfig.clearIdentityScope();
        bxTempDaoConfig.clearIdentityScope();
        bxHumidityDaoConfig.clearIdentityScope();
        bxWeatherDaoConfig.clearIdentityScope();
        bxDazzleDaoConfig.clearIdentityScope();
        bxAnimationDaoConfig.clearIdentityScope();
        bxAutoAdjustBrightnessDaoConfig.clearIdentityScope();
        bxOnOffTimeDaoConfig.clearIdentityScope();
        bxRemoteControlConfigDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance created in the constructor, so repeated calls share one DAO
     * and its cache.
     */
    public BxScreenDao getBxScreenDao() {
        return bxScreenDao;
    }

    public BxProgramDao getBxProgramDao() {
        return bxProgramDao;
    }

    public BxPictureDao getBxPictureDao() {
        return bxPictureDao;
    }

    public BxPicUnitDao getBxPicUnitDao() {
        return bxPicUnitDao;
    }

    public BxVideoDao getBxVideoDao() {
        return bxVideoDao;
    }

    /**
     * The DAO whose column mapping is defined in BxVideoUnitDao, working against this session's
     * config copy.
     */
    public BxVideoUnitDao getBxVideoUnitDao() {
        return bxVideoUnitDao;
    }

    public BxTextDao getBxTextDao() {
        return bxTextDao;
    }

    public BxTextUnitDao getBxTextUnitDao() {
        return bxTextUnitDao;
    }

    public BxSingleTextDao getBxSingleTextDao() {
        return bxSingleTextDao;
    }

    public BxClockDao getBxClockDao() {
        return bxClockDao;
    }

    public BxCountDao getBxCountDao() {
        return bxCountDao;
    }

    public BxLunarDao getBxLunarDao() {
        return bxLunarDao;
    }

    public BxDialDao getBxDialDao() {
        return bxDialDao;
    }

    public BxTempDao getBxTempDao() {
        return bxTempDao;
    }

    public BxHumidityDao getBxHumidityDao() {
        return bxHumidityDao;
    }

    public BxWeatherDao getBxWeatherDao() {
        return bxWeatherDao;
    }

    public BxDazzleDao getBxDazzleDao() {
        return bxDazzleDao;
    }

    public BxAnimationDao getBxAnimationDao() {
        return bxAnimationDao;
    }

    public BxAutoAdjustBrightnessDao getBxAutoAdjustBrightnessDao() {
        return bxAutoAdjustBrightnessDao;
    }

    public BxOnOffTimeDao getBxOnOffTimeDao() {
        return bxOnOffTimeDao;
    }

    /**
     * Like the other getters, this returns the same object on every call for as long as the
     * session exists.
     */
    public BxRemoteControlConfigDao getBxRemoteControlConfigDao() {
        return bxRemoteControlConfigDao;
    }

}
