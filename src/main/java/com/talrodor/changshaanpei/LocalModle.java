/*
 * Keeps the app's local session and settings state in a key-value store through SpUtils, with one
 * static setter and getter pair per key, so callers never handle the key strings themselves.
 * Objects such as the logged-in user, employee, advertisement and exam-type selections are turned
 * into JSON with GsonUtil before storage and parsed back on read. Getters pass a fallback default
 * and cast the returned Object, so each key must be written with the same type it is read as.
 * LoginOut and ChangeClass reset groups of keys together, and both also empty a database table
 * through the DAO session.
 */
package com.talrodor.changshaanpei;

import android.text.TextUtils;

import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity.AreaBean;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity.QualificationTypeBean;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity.QualificationTypeBean.JobTypeBean;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity.QualificationTypeBean.JobTypeBean.operItemTypeBean;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity.EmpBean;
import com.talrodor.changshaanpei.entity.UserInfoEntity.UserBean;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.SpUtils;

/**
 * The class has no fields of its own; every value lives in SpUtils under a string key, so two
 * methods that name the same key share one value.
 */
public class LocalModle {

    /**
     * Reads the flag written by setLogin and set to false by LoginOut and ChangeClass; a store
     * that never held the key reads as logged out.
     */
    public static boolean isLogin() {
        return (boolean) SpUtils.getUserInfo("isLogin", false);
    }

    /**
     * Defaults to false when never stored, so a fresh install reads as not first-installed until
     * setFirstInstall(true) runs.
     */
    public static boolean isFirstInstalled() {
        return (boolean) SpUtils.getUserInfo("isFirstInstall", false);
    }

    public static void setFirstInstall(boolean isFirst) {
        SpUtils.putUserInfo("isFirstInstall", isFirst);
    }

    public static void setShowedKnowledgeDialog() {
        // Only ever writes true; nothing in this class sets the flag back, and LoginOut leaves it
        // alone.
        SpUtils.putUserInfo("showed", true);
    }

    public static boolean getShowedKnowledgeDialog() {
        return (boolean) SpUtils.getUserInfo("showed", false);
    }

    /**
     * Stores the whole user as JSON under userInfo and copies four fields to their own keys, so
     * getMobile, getClassStuID, getMemberId and getTeacherPhone need no JSON parse. The mobile and
     * memberId keys are also written by setEmpInfo2Sp, setMobile and setMemberId, so whichever of
     * these runs last decides what the getters return.
     */
    public static void setLoginInfo2Sp(UserBean userEntity) {
        String userjson = GsonUtil.parseTypeToString(userEntity);
        SpUtils.putUserInfo("userInfo", userjson);
        SpUtils.putUserInfo("mobile", userEntity.mobile);
        SpUtils.putUserInfo("classStuId", userEntity.classStuId);
        SpUtils.putUserInfo("memberId", userEntity.memberId);
        SpUtils.putUserInfo("teacherPhone", userEntity.classHeadPhone);
    }

    /**
     * Same pattern for an employee: phone goes under the shared mobile key, memberId overwrites
     * any student memberId, and the whole object is kept as JSON under empInfo for getEmpEntity.
     */
    public static void setEmpInfo2Sp(EmpBean empBean) {
        SpUtils.putUserInfo("mobile", empBean.phone);
        SpUtils.putUserInfo("memberId", empBean.memberId);
        SpUtils.putUserInfo("deptEmpId", empBean.deptEmpId);
        String empjson = GsonUtil.parseTypeToString(empBean);
        SpUtils.putUserInfo("empInfo", empjson);
    }

    /**
     * Parses the JSON saved by setEmpInfo2Sp; neither LoginOut nor ChangeClass writes empInfo, so
     * this key keeps the last employee across a logout.
     */
    public static EmpBean getEmpEntity() {
        String localUserInfo = (String) SpUtils.getUserInfo("empInfo", "");
        return GsonUtil.parseJsonStringToType(localUserInfo, EmpBean.class);
    }

    public static boolean isOnlineUser() {
        // User type 1 means online user and 2 means full staff (isFullStaff); the default 0
        // matches neither, so both checks are false until setUserType runs.
        return getUserType() == 1;
    }

    public static void setTeacherPhone(String phone) {
        // Shares the teacherPhone key that setLoginInfo2Sp fills from classHeadPhone; neither
        // LoginOut nor ChangeClass clears it.
        SpUtils.putUserInfo("teacherPhone", phone);
    }

    public static String getTeacherPhone() {
        return (String) SpUtils.getUserInfo("teacherPhone", "");
    }

    public static void setTeacherName(String name){
        SpUtils.putUserInfo("teacherName",name);
    }

    public static String getTeacherName(){
        return (String) SpUtils.getUserInfo("teacherName","");
    }

    public static void setNoSameCode(String name){
        SpUtils.putUserInfo("noSameCode",name);
    }

    public static String getNoSameCode(){
        return (String) SpUtils.getUserInfo("noSameCode","");
    }

    public static void setDeptName(String name){
        SpUtils.putUserInfo("deptName",name);
    }

    public static String getDeptName(){
        return (String) SpUtils.getUserInfo("deptName","");
    }

    public static void setDeptName2(String name){
        SpUtils.putUserInfo("deptName2",name);
    }

    public static String getDeptName2(){
        return (String) SpUtils.getUserInfo("deptName2","");
    }

    public static boolean isFullStaff() {
        return getUserType() == 2;
    }

    public static void setLogin(boolean isLogin) {
        SpUtils.putUserInfo("isLogin", isLogin);

    }

    /**
     * Resets the session: clears the login flag, user JSON, mobile, token, class id, userList and
     * memberId, blanks detailId, empties the play-status table, turns all five notice switches
     * back on, sets the video page to 0 and blanks the competition selections. Keys such as
     * userType, deptEmpId, empInfo, userInfoEntity and teacherPhone are not written here and keep
     * their values.
     */
    public static void LoginOut() {
        SpUtils.putUserInfo("isLogin", false);
        SpUtils.putUserInfo("userInfo", "");
        SpUtils.putUserInfo("mobile", "");
        SpUtils.putUserInfo("token","");
        SpUtils.putUserInfo("classStuId", "");
        SpUtils.putUserInfo("userList","");
        SpUtils.putUserInfo("memberId","");
        setDetailId("");
        clearPlayStatusEntityTable();
        // The switches are reset to true while their getters default to false, so a device that
        // has logged out once shows them on, but a fresh install shows them off until they are
        // set.
        setTestNoticeSwitch(true);
        setStudyOnWifiNoticeSwitch(true);
        setStudyNoticeSwitch(true);
        setLessonNoticeSwitch(true);
        setEnrollNoticeSwitch(true);
        // Writes 0 although getVideoPlayPage defaults to 1, so after a logout the getter returns
        // 0, not the unset default 1.
        setVideoPlayPage(0);
        //清除竞赛信息
        clearCompititionInfo();

    }


    //切换班级需要的操作
    public static void ChangeClass() {
        // Narrower reset than LoginOut: clears the login, user, mobile, class and member keys,
        // detailId, the play-status table and the video page, but keeps the token, userList,
        // notice switches and competition data.
        SpUtils.putUserInfo("isLogin", false);
        SpUtils.putUserInfo("userInfo", "");
        SpUtils.putUserInfo("mobile", "");
        SpUtils.putUserInfo("classStuId", "");
        SpUtils.putUserInfo("memberId","");
        setDetailId("");
        clearPlayStatusEntityTable();
        setVideoPlayPage(0);
    }

    /**
     * 清除播放状态存储数据
     */
    public static void clearPlayStatusEntityTable() {
        // Deletes every row of the play-status table through the app-wide DAO session; this is
        // database state, separate from the SpUtils keys, and is wiped on both logout and class
        // change.
        App.getDaoSession().getPlayStatusEntityDao().deleteAll();
    }

    public static void setToken(String token) {
        // Cleared by LoginOut but kept by ChangeClass, so a class change does not drop the token.
        SpUtils.putUserInfo("token", token);

    }

    public static void setNoLockScreenEnabled(boolean isSuccess) {
        SpUtils.putUserInfo("noLockScreenEnabled", isSuccess);
    }

    public static boolean getNoLockScreenEnabled() {
        return (boolean) SpUtils.getUserInfo("noLockScreenEnabled", false);
    }

    public static void setNoLockScreenTime(int lockScreenTime) {
        // Paired with getNoLockScreenTime, which returns 0 until a time is saved.
        SpUtils.putUserInfo("noLockScreenTime", lockScreenTime);
    }

    public static int getNoLockScreenTime() {
        return (int) SpUtils.getUserInfo("noLockScreenTime", 0);
    }

    public static void setUserType(int userType) {
        SpUtils.putUserInfo("userType", userType);
    }

    public static int getUserType() {
        return (int) SpUtils.getUserInfo("userType", 0);
    }

    public static void setMemberId(String memberId) {
        // Shares its key with setLoginInfo2Sp and setEmpInfo2Sp; the last write of the three wins.
        SpUtils.putUserInfo("memberId", memberId);
    }

    public static String getMemberId() {
        return (String) SpUtils.getUserInfo("memberId", "");
    }

    public static String getdeptEmpId() {
        return (String) SpUtils.getUserInfo("deptEmpId", "");
    }

    public static void setdeptEmpId(String deptEmpId) {
        SpUtils.putUserInfo("deptEmpId", deptEmpId);
    }


    public static void setDetailId(String DetailId) {
        // Blanked by both LoginOut and ChangeClass, so after either the getter returns the same
        // empty string as an unset key.
        SpUtils.putUserInfo("detailId", DetailId);
    }

    public static String getDetailId() {
        return (String) SpUtils.getUserInfo("detailId", "");
    }

    public static UserBean getLocalEntity() {
        // Parses the JSON written by setLoginInfo2Sp; after LoginOut or ChangeClass the key holds
        // an empty string, which is the same as the unset default.
        String localUserInfo = (String) SpUtils.getUserInfo("userInfo", "");
        return GsonUtil.parseJsonStringToType(localUserInfo, UserBean.class);
    }

    public static String getMobile() {
        return (String) SpUtils.getUserInfo("mobile", "");
    }

    public static void setMobile(String mobile) {
        SpUtils.putUserInfo("mobile", mobile);
    }

    public static String getToken() {
        return (String) SpUtils.getUserInfo("token", "");
    }

    public static String getClassStuID() {
        return (String) SpUtils.getUserInfo("classStuId", "");
    }

    public static void setClassStuId(String classStuId) {
        // Also written by setLoginInfo2Sp and blanked by both LoginOut and ChangeClass.
        SpUtils.putUserInfo("classStuId", classStuId);
    }

    public static void setChapterExeVersion(String version) {
        SpUtils.putUserInfo("chapterExeVersion", version);
    }

    /**
     * Reads the chapterExeVersion key that setChapterExeVersion writes despite the shorter name;
     * the version and the data under chapterExeData are separate keys, and neither is cleared on
     * logout.
     */
    public static String getChapterVersion() {
        return (String) SpUtils.getUserInfo("chapterExeVersion", "");
    }

    public static void setChapterExeData(String data) {
        SpUtils.putUserInfo("chapterExeData", data);
    }

    public static String getChapterExeData() {
        return (String) SpUtils.getUserInfo("chapterExeData", "");
    }

    //    测试提醒
    public static void setTestNoticeSwitch(boolean isOpen) {
        SpUtils.putUserInfo("TestNoticeSwitch", isOpen);
    }

    public static boolean getTestNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("TestNoticeSwitch", false);
    }

    //    课程提醒
    public static void setLessonNoticeSwitch(boolean isOpen) {
        SpUtils.putUserInfo("LessonNoticeSwitch", isOpen);
    }

    public static boolean getLessonNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("LessonNoticeSwitch", false);
    }

    //    学习提醒
    public static void setStudyNoticeSwitch(boolean isOpen) {
        SpUtils.putUserInfo("StudyNoticeSwitch", isOpen);
    }

    public static boolean getStudyNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("StudyNoticeSwitch", false);
    }

    //    学员WiFi下学习提醒
    public static void setStudyOnWifiNoticeSwitch(boolean isOpen) {
        SpUtils.putUserInfo("StudyOnWifiNoticeSwitch", isOpen);
    }

    public static boolean getStudyOnWifiNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("StudyOnWifiNoticeSwitch", false);
    }

    //    报名提醒
    public static void setEnrollNoticeSwitch(boolean isOpen) {
        SpUtils.putUserInfo("EnrollNoticeSwitch", isOpen);
    }

    public static boolean getEnrollNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("EnrollNoticeSwitch", false);
    }

    //通知类型选择是默认还是个性化
    public static boolean isDefaultSwitch() {
        // The default and personalized choices are separate keys; setting one never clears the
        // other, so both can read true at the same time.
        return (boolean) SpUtils.getUserInfo("DefaultSwitch", false);
    }

    public static void setDefaultSwitch(boolean isDefaultSwitch) {
        SpUtils.putUserInfo("DefaultSwitch", isDefaultSwitch);
    }

    public static boolean isPersonalizedSwitch() {
        return (boolean) SpUtils.getUserInfo("PersonalizedSwitch", false);
    }

    public static void setPersonalizedSwitch(boolean isPersonalizedSwitch) {
        SpUtils.putUserInfo("PersonalizedSwitch", isPersonalizedSwitch);
    }


    //    保存用户信息
    public static void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        // Kept under userInfoEntity, apart from the userInfo key used by setLoginInfo2Sp, and not
        // cleared on logout.
        String userjson = GsonUtil.parseTypeToString(userInfoEntity);
        SpUtils.putUserInfo("userInfoEntity", userjson);
    }

    public static UserInfoEntity getUserInfoEntity() {
        String local = (String) SpUtils.getUserInfo("userInfoEntity", "");
        return GsonUtil.parseJsonStringToType(local, UserInfoEntity.class);
    }

    public static void setExerciseTextsize(int textsize) {
        SpUtils.putUserInfo("textsize", textsize);
    }

    public static int getExerciseTextsize() {
        // Defaults to 1 until a size is saved; which size each number means is decided by the
        // callers.
        return (int) SpUtils.getUserInfo("textsize", 1);
    }

    public static void setLoadListType(int loadListType){
        SpUtils.putUserInfo("listtype", loadListType);
    }

    public static int getLoadListType(){
        // Also defaults to 1 when nothing has been saved.
        return (int) SpUtils.getUserInfo("listtype",1);
    }

    public static void setMsgId(String id) {
        // Stored as given, with no check for null or empty; nothing in this class clears msgId.
        SpUtils.putUserInfo("msgId", id
        );
    }

    public static String getMsgId() {
        return (String) SpUtils.getUserInfo("msgId", "");
    }

    public static void setVideoPlayPage(int pagePos) {
        SpUtils.putUserInfo("pagePos", pagePos);
    }

    public static int getVideoPlayPage() {
        // The unset default is 1, while LoginOut and ChangeClass both store 0.
        return (int) SpUtils.getUserInfo("pagePos", 1);
    }

    public static boolean getProtectEyesMode() {
        return (boolean) SpUtils.getUserInfo("protectEyesMode", false);
    }

    public static void setProtectEyesMode(boolean on_or_off) {
        SpUtils.putUserInfo("protectEyesMode", on_or_off);
    }

    public static boolean getTheDrag() {
        // Stored under course_drag_switch, a key name that differs from the method name.
        return (boolean) SpUtils.getUserInfo("course_drag_switch", false);
    }

    public static void setTheDrag(boolean on_or_off) {
        SpUtils.putUserInfo("course_drag_switch", on_or_off);
    }

    public static void setAD(AdvertisementEntity ad) {
        // Saved as JSON under ad_json; neither reset method touches it, so the last advertisement
        // survives logout.
        String json = GsonUtil.parseTypeToString(ad);
        SpUtils.putUserInfo("ad_json", json);
    }

    public static AdvertisementEntity getAD() {
        String json = (String) SpUtils.getUserInfo("ad_json", "");
        return GsonUtil.parseJsonStringToType(json, AdvertisementEntity.class);
    }

    public static void setBindMobileInfo(BindMobileEntity bindMobileEntity) {
        String json = GsonUtil.parseTypeToString(bindMobileEntity);
        SpUtils.putUserInfo("bindMobileInfo", json);
    }

    public static BindMobileEntity getBindMobileEntity() {
        String json = (String) SpUtils.getUserInfo("bindMobileInfo", "");
        return GsonUtil.parseJsonStringToType(json, BindMobileEntity.class);
    }

    public static void setQualificationTypeBean(QualificationTypeBean bean) {
        // The qualification, job, operation-item and area selections are saved as separate JSON
        // blobs even though JobTypeBean and operItemTypeBean are nested types of
        // QualificationTypeBean, so saving one never updates the others and callers must keep them
        // consistent.
        String json = GsonUtil.parseTypeToString(bean);
        SpUtils.putUserInfo("QualificationTypeBean", json);
    }

    public static QualificationTypeBean getQualificationTypeBean() {
        String json = (String) SpUtils.getUserInfo("QualificationTypeBean", "");
        return GsonUtil.parseJsonStringToType(json, QualificationTypeBean.class);
    }

    public static void setJobTypeBeanTypeBean(JobTypeBean bean) {
        String json = GsonUtil.parseTypeToString(bean);
        SpUtils.putUserInfo("JobTypeBean", json);
    }

    public static JobTypeBean getJobTypeBeanTypeBean() {
        String json = (String) SpUtils.getUserInfo("JobTypeBean", "");
        return GsonUtil.parseJsonStringToType(json, JobTypeBean.class);
    }

    public static void setOperItemTypeBean(operItemTypeBean bean) {
        String json = GsonUtil.parseTypeToString(bean);
        SpUtils.putUserInfo("operItemTypeBean", json);
    }

    public static operItemTypeBean getOperItemTypeBean() {
        String json = (String) SpUtils.getUserInfo("operItemTypeBean", "");
        return GsonUtil.parseJsonStringToType(json, operItemTypeBean.class);
    }

    public static void setExamType(String examType) {
        SpUtils.putUserInfo("ExamType",examType);
    }

    public static String getExamType() {
        return (String) SpUtils.getUserInfo( "ExamType","");
    }

    public static void setAreaBean(AreaBean bean) {
        String json = GsonUtil.parseTypeToString(bean);
        SpUtils.putUserInfo("AreaBean", json);
    }

    public static AreaBean getAreaBean() {
        String json = (String) SpUtils.getUserInfo("AreaBean", "");
        return GsonUtil.parseJsonStringToType(json, AreaBean.class);
    }

    public static void set_Qualification_selected_index(int index){
        SpUtils.putUserInfo("Qualification_selected_index",index);
    }

    public static int get_Qualification_selected_index(){
        // The three selected-index getters default to 1, not 0, when nothing has been saved.
        return (int) SpUtils.getUserInfo("Qualification_selected_index",1);
    }

    public static void set_job_selected_index(int index){
        SpUtils.putUserInfo("job_selected_index",index);
    }

    public static int get_job_selected_index(){
        return (int) SpUtils.getUserInfo("job_selected_index",1);
    }

    public static void set_action_selected_index(int index){
        SpUtils.putUserInfo("action_selected_index",index);
    }

    public static int get_action_selected_index(){
        return (int) SpUtils.getUserInfo("action_selected_index",1);
    }


    //保存竞赛选中的地区名称
    public static void setCompititionAreaName(String areaName){
        SpUtils.putUserInfo("compititionAreaName",areaName);

    }

    public static String getCompititionAreaName(){
        return (String) SpUtils.getUserInfo("compititionAreaName","");
    }

    //保存竞赛选中的地区code
    public static void setCompititionAreaCode(String areaCode){
        SpUtils.putUserInfo("compititionAreaCode",areaCode);

    }

    public static String getCompititionAreaCode(){
        return (String) SpUtils.getUserInfo("compititionAreaCode","");
    }

    //保存竞赛选中的部门code
    public static void setCompititionDeptCode(String deptCode){
        SpUtils.putUserInfo("compititionDeptCode",deptCode);

    }

    public static String getCompititionDeptCode(){
        return (String) SpUtils.getUserInfo("compititionDeptCode","");
    }

    //保存竞赛选中的部门名称
    public static void setCompititionDeptName(String deptName){
        SpUtils.putUserInfo("compititionDeptName",deptName);

    }

    public static String getCompititionDeptName(){
        return (String) SpUtils.getUserInfo("compititionDeptName","");
    }

    /**
     * 保存版本
     * @param version
     */
    public static void setAppversion(String version) {
        SpUtils.putUserInfo("appversion", version);
    }

    /**
     * 获取存储版本
     */
    public static String getAppversion() {
        return (String) SpUtils.getUserInfo("appversion", "");
    }

    //竞赛id
    public static void setContestId(String contestId){
        SpUtils.putUserInfo("contestId",contestId);

    }

    public static String getContestId(){
        return (String) SpUtils.getUserInfo("contestId","");
    }

    /**
     * Blanks every competition key by writing empty strings through the setters, fourteen calls in
     * all, so each getter then returns the same value as an unset key; called from LoginOut but
     * not from ChangeClass.
     */
    public static void clearCompititionInfo(){
        setCompititionAreaName("");
        setCompititionAreaCode("");
        setCompititionDeptCode("");
        setCompititionDeptName("");
        setContestId("");
        setArea1("");
        setArea2("");
        setArea3("");
        setDept1("");
        setDept2("");
        setDept3("");
        setDeptCode1("");
        setDeptCode2("");
        setDeptCode3("");
    }

    // 区域、部门名称、部门code
    public static void setArea1(String area1) {
        // Three slots each for area, department name and department code; clearCompititionInfo
        // blanks all nine together with the other competition keys.
        SpUtils.putUserInfo("area1",area1);
    }

    public static String getArea1(){
        return (String) SpUtils.getUserInfo("area1","");
    }

    public static void setArea2(String area2) {
        SpUtils.putUserInfo("area2",area2);
    }

    public static String getArea2(){
        return (String) SpUtils.getUserInfo("area2","");
    }

    public static void setArea3(String area3) {
        SpUtils.putUserInfo("area3",area3);
    }

    public static String getArea3(){
        return (String) SpUtils.getUserInfo("area3","");
    }

    public static void setDept1(String dept1) {
        SpUtils.putUserInfo("dept1",dept1);
    }

    public static String getDept1(){
        return (String) SpUtils.getUserInfo("dept1","");
    }

    public static void setDept2(String dept2) {
        SpUtils.putUserInfo("dept2",dept2);
    }

    public static String getDept2(){
        return (String) SpUtils.getUserInfo("dept2","");
    }

    public static void setDept3(String dept3) {
        SpUtils.putUserInfo("dept3",dept3);
    }

    public static String getDept3(){
        return (String) SpUtils.getUserInfo("dept3","");
    }

    public static void setDeptCode1(String deptCode1) {
        SpUtils.putUserInfo("deptCode1",deptCode1);
    }

    public static String getDeptCode1(){
        return (String) SpUtils.getUserInfo("deptCode1","");
    }

    public static void setDeptCode2(String deptCode2) {
        SpUtils.putUserInfo("deptCode2",deptCode2);
    }

    public static String getDeptCode2(){
        return (String) SpUtils.getUserInfo("deptCode2","");
    }

    public static void setDeptCode3(String deptCode3) {
        SpUtils.putUserInfo("deptCode3",deptCode3);
    }

    public static String getDeptCode3(){
        return (String) SpUtils.getUserInfo("deptCode3","");
    }


    //弹出点数兑换框date
    public static void setShowPointsExchangeDialog(String nowData) {
        // Stored under the key nowData, whose name does not match the method name, so any code
        // that reads nowData shares this value.
        SpUtils.putUserInfo("nowData", nowData);
    }

    public static String getShowPointsExchangeDialog() {
        return (String) SpUtils.getUserInfo("nowData", "");
    }

    //拿到职务code
    public static String getJobClassCode() {
        return (String) SpUtils.getUserInfo("jobClassCode", "");
    }

    public static void setJobClassCode(String value) {
        SpUtils.putUserInfo("jobClassCode", value);
    }
    /*
        拿到头像的url
    */
    public static String getImageUrl() {
        return (String) SpUtils.getUserInfo("imageUrl", "");
    }

    public static void setImageUrl(String value) {
        SpUtils.putUserInfo("imageUrl", value);
    }
    /*
        职务名称，未保存时返回提示文字
    */
    public static String getJobClassName() {
        // TextUtils.isEmpty treats null and empty alike, so an unset or blanked key returns the
        // prompt text; after setJobClassName("") this method returns the prompt, not an empty
        // string.
        String JobClassName = (String) SpUtils.getUserInfo("jobClassName", "");
        if (TextUtils.isEmpty(JobClassName)) {
            return "请选择";
        }
        return JobClassName;
    }

    public static void setJobClassName(String value) {
        SpUtils.putUserInfo("jobClassName", value);
    }
    /*
        存入签协议条
    */
    public static boolean hasReadpolicy() {
        // Uses the key FirstXie with default false, so a fresh install reads as not yet accepted;
        // nothing in this class resets it, LoginOut included.
        return (boolean) SpUtils.getUserInfo("FirstXie", false);
    }

    public static void setHasReadPolicy(boolean value) {
        SpUtils.putUserInfo("FirstXie", value);
    }
    /**
     * 隐私政策时间
     */
    public static void setPrivacyPolicyDate(String value) {
        SpUtils.putUserInfo("privacyPolicyDate", value);
    }

    public static String getPrivacyPolicyDate() {
        // Kept as a plain string; nothing in this class parses it or clears it.
        return (String) SpUtils.getUserInfo("privacyPolicyDate", "");
    }
    /**
     * 同意登陆协议政策
     */
    public static boolean hasReadLoginpolicy() {
        // Separate key from the FirstXie flag, so accepting one policy does not mark the other as
        // read.
        return (boolean) SpUtils.getUserInfo("ReadLoginpolicy", false);
    }

    public static void setHasReadLoginPolicy(boolean value) {
        SpUtils.putUserInfo("ReadLoginpolicy", value);
    }

}
