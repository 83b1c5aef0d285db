/*
 * Holds one DAO instance per entity type for a single session over one database. The constructor
 * copies each DaoConfig from DaoMaster's map, gives the copy an identity scope of the requested
 * type, builds the DAO on it and registers it under its entity class, so both the typed getters
 * and the generic AbstractDaoSession methods reach the same DAO. clear empties every identity
 * scope at once.
 */
package com.talrodor.changshaanpei.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the configs; their identity scopes are the entity caches that
     * clear empties.
     */
    private final DaoConfig answerLogEntityDaoConfig;
    private final DaoConfig chapterExePosDaoConfig;
    private final DaoConfig interactLogEntityDaoConfig;
    private final DaoConfig interactPhotoLogEntityDaoConfig;
    private final DaoConfig onlineLogEntityDaoConfig;
    private final DaoConfig orderSubEntityDaoConfig;
    private final DaoConfig playStatusEntityDaoConfig;
    private final DaoConfig videoDownloadEntityDaoConfig;
    private final DaoConfig videoPlayLogEntityDaoConfig;

    /**
     * One DAO per entity type, built once in the constructor and returned by the getters below.
     */
    private final AnswerLogEntityDao answerLogEntityDao;
    private final ChapterExePosDao chapterExePosDao;
    private final InteractLogEntityDao interactLogEntityDao;
    private final InteractPhotoLogEntityDao interactPhotoLogEntityDao;
    private final OnlineLogEntityDao onlineLogEntityDao;
    private final OrderSubEntityDao orderSubEntityDao;
    private final PlayStatusEntityDao playStatusEntityDao;
    private final VideoDownloadEntityDao videoDownloadEntityDao;
    private final VideoPlayLogEntityDao videoPlayLogEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is cloned so this session's identity scope is separate from other sessions
        // of the same DaoMaster; if the DAO class was never registered, get returns null and clone
        // throws a NullPointerException.
        answerLogEntityDaoConfig = daoConfigMap.get(AnswerLogEntityDao.class).clone();
        // type decides the cache: Session keeps loaded entities keyed by id, while None leaves the
        // config without a cache.
        answerLogEntityDaoConfig.initIdentityScope(type);

        chapterExePosDaoConfig = daoConfigMap.get(ChapterExePosDao.class).clone();
        chapterExePosDaoConfig.initIdentityScope(type);

        interactLogEntityDaoConfig = daoConfigMap.get(InteractLogEntityDao.class).clone();
        interactLogEntityDaoConfig.initIdentityScope(type);

        interactPhotoLogEntityDaoConfig = daoConfigMap.get(InteractPhotoLogEntityDao.class).clone();
        interactPhotoLogEntityDaoConfig.initIdentityScope(type);

        onlineLogEntityDaoConfig = daoConfigMap.get(OnlineLogEntityDao.class).clone();
        onlineLogEntityDaoConfig.initIdentityScope(type);

        orderSubEntityDaoConfig = daoConfigMap.get(OrderSubEntityDao.class).clone();
        orderSubEntityDaoConfig.initIdentityScope(type);

        playStatusEntityDaoConfig = daoConfigMap.get(PlayStatusEntityDao.class).clone();
        playStatusEntityDaoConfig.initIdentityScope(type);

        videoDownloadEntityDaoConfig = daoConfigMap.get(VideoDownloadEntityDao.class).clone();
        videoDownloadEntityDaoConfig.initIdentityScope(type);

        videoPlayLogEntityDaoConfig = daoConfigMap.get(VideoPlayLogEntityDao.class).clone();
        videoPlayLogEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config, so entities it loads land in this session's
        // scope; passing this links the DAO back to the session.
        answerLogEntityDao = new AnswerLogEntityDao(answerLogEntityDaoConfig, this);
        chapterExePosDao = new ChapterExePosDao(chapterExePosDaoConfig, this);
        interactLogEntityDao = new InteractLogEntityDao(interactLogEntityDaoConfig, this);
        interactPhotoLogEntityDao = new InteractPhotoLogEntityDao(interactPhotoLogEntityDaoConfig, this);
        onlineLogEntityDao = new OnlineLogEntityDao(onlineLogEntityDaoConfig, this);
        orderSubEntityDao = new OrderSubEntityDao(orderSubEntityDaoConfig, this);
        playStatusEntityDao = new PlayStatusEntityDao(playStatusEntityDaoConfig, this);
        videoDownloadEntityDao = new VideoDownloadEntityDao(videoDownloadEntityDaoConfig, this);
        videoPlayLogEntityDao = new VideoPlayLogEntityDao(videoPlayLogEntityDaoConfig, this);

        // Registration maps the entity class to its DAO, which is how generic calls such as insert
        // on a ChapterExePos object find ChapterExePosDao.
        registerDao(AnswerLogEntity.class, answerLogEntityDao);
        registerDao(ChapterExePos.class, chapterExePosDao);
        registerDao(InteractLogEntity.class, interactLogEntityDao);
        registerDao(InteractPhotoLogEntity.class, interactPhotoLogEntityDao);
        registerDao(OnlineLogEntity.class, onlineLogEntityDao);
        registerDao(OrderSubEntity.class, orderSubEntityDao);
        registerDao(PlayStatusEntity.class, playStatusEntityDao);
        registerDao(VideoDownloadEntity.class, videoDownloadEntityDao);
        registerDao(VideoPlayLogEntity.class, videoPlayLogEntityDao);
    }
    
    /**
     * Empties every cached entity of this session; later loads read fresh rows from the database
     * instead of returning previously loaded objects, while objects already held by callers are
     * left as they are.
     */
    public void clear() {
        answerLogEntityDaoConfig.clearIdentityScope();
        chapterExePosDaoConfig.clearIdentityScope();
        interactLogEntityDaoConfig.clearIdentityScope();
        interactPhotoLogEntityDaoConfig.clearIdentityScope();
        onlineLogEntityDaoConfig.clearIdentityScope();
        orderSubEntityDaoConfig.clearIdentityScope();
        playStatusEntityDaoConfig.clearIdentityScope();
        videoDownloadEntityDaoConfig.clearIdentityScope();
        videoPlayLogEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the same DAO instance on every call for the lifetime of this session.
     */
    public AnswerLogEntityDao getAnswerLogEntityDao() {
        return answerLogEntityDao;
    }

    public ChapterExePosDao getChapterExePosDao() {
        return chapterExePosDao;
    }

    public InteractLogEntityDao getInteractLogEntityDao() {
        return interactLogEntityDao;
    }

    public InteractPhotoLogEntityDao getInteractPhotoLogEntityDao() {
        return interactPhotoLogEntityDao;
    }

    public OnlineLogEntityDao getOnlineLogEntityDao() {
        return onlineLogEntityDao;
    }

    public OrderSubEntityDao getOrderSubEntityDao() {
        return orderSubEntityDao;
    }

    public PlayStatusEntityDao getPlayStatusEntityDao() {
        return playStatusEntityDao;
    }

    public VideoDownloadEntityDao getVideoDownloadEntityDao() {
        return videoDownloadEntityDao;
    }

    /**
     * Last of the nine getters; a new entity needs its config, DAO, registration, clear call and
     * getter added together.
     */
    public VideoPlayLogEntityDao getVideoPlayLogEntityDao() {
        return videoPlayLogEntityDao;
    }

}
