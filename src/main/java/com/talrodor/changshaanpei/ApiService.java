/*
 * Declares the client side of an HTTP API for a training and exam application. It covers login and
 * accounts, question practice and exams, course videos and study logs, orders and invoices,
 * enterprise and department data, document uploads, and knowledge-contest activities. Retrofit
 * turns each annotated method into a request against a path relative to the base URL the caller
 * configures, and every method returns an RxJava Observable. Request data travels in one of four
 * ways: form fields, a query string, multipart parts, or a caller-built JSON RequestBody. No state
 * lives here, and each call carries its own member, class-student or department-employee
 * identifiers.
 */
package com.talrodor.changshaanpei;

import com.talrodor.changshaanpei.entity.AddSubEntity;
import com.talrodor.changshaanpei.entity.AddWorkBaen;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.entity.AnswerDetailEntity;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.AreaRankEntity;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.entity.BindWxEntity;
import com.talrodor.changshaanpei.entity.BindWxStatusEntity;
import com.talrodor.changshaanpei.entity.ChangeDeptEmpEntity;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.entity.CheckBean;
import com.talrodor.changshaanpei.entity.ClassLearnEntity;
import com.talrodor.changshaanpei.entity.CodeTypeEntity;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.DepartmentRankEntity;
import com.talrodor.changshaanpei.entity.DeptEmpInfoEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.EdtEnterpriseInfoEntity;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.ExamActivitySwitchEntity;
import com.talrodor.changshaanpei.entity.ExamCodeTypeEntity;
import com.talrodor.changshaanpei.entity.ExamErrorsEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.entity.FaceClassEntity;
import com.talrodor.changshaanpei.entity.FindCourseEntity;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.entity.GradeEntity;
import com.talrodor.changshaanpei.entity.HevalueBean;
import com.talrodor.changshaanpei.entity.IndustryEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.InforCheckBean;
import com.talrodor.changshaanpei.entity.IntegralDetailDailyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailMonthlyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailNewsEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailWeeklyEntity;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;
import com.talrodor.changshaanpei.entity.KnowledgeContestEntity;
import com.talrodor.changshaanpei.entity.KnowledgeContestQuestionEntity;
import com.talrodor.changshaanpei.entity.LessonCommentEntity;
import com.talrodor.changshaanpei.entity.MockInfoEntity;
import com.talrodor.changshaanpei.entity.MockZhuAnInfoEntity;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.MsgEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.MyCourseEntity;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;
import com.talrodor.changshaanpei.entity.MyOrdersEntity;
import com.talrodor.changshaanpei.entity.MyScoreEntity;
import com.talrodor.changshaanpei.entity.NewBannerEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.entity.OrderSubsEntity;
import com.talrodor.changshaanpei.entity.PersonalRankEntity;
import com.talrodor.changshaanpei.entity.PortraitEntity;
import com.talrodor.changshaanpei.entity.PracticeAnswerEntity;
import com.talrodor.changshaanpei.entity.PublicClassEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.entity.PublicMockExamInfoEntity;
import com.talrodor.changshaanpei.entity.RechangeOrderEntity;
import com.talrodor.changshaanpei.entity.RechangeTypeEntity;
import com.talrodor.changshaanpei.entity.RedPacketsDetailEntity;
import com.talrodor.changshaanpei.entity.RefreshHomeData;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.entity.ShareImgEntity;
import com.talrodor.changshaanpei.entity.StudyRateEntity;
import com.talrodor.changshaanpei.entity.TaskAnswerResultEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.TaxNoEntity;
import com.talrodor.changshaanpei.entity.TeacherBean;
import com.talrodor.changshaanpei.entity.TeacherChildBean;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.VideoListEn;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.entity.VideoPlayRateEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.entity.WeeklyResultEntity;
import com.talrodor.changshaanpei.entity.ZhongHeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit builds the implementation through Retrofit.create, so each method is a request
 * description rather than code. Each Observable is cold: nothing goes over the network until it is
 * subscribed, and each new subscription sends the request again. A successful call emits one value
 * and then completes. Every method except getVerificationImage wraps its payload in BaseEntity,
 * which callers unwrap themselves. Form and query parameters set to null are left out of the
 * request rather than sent empty, while int and boolean parameters are always sent. Some paths,
 * such as task/answer.do and enterprise/classification.do, are declared by more than one method,
 * each with its own return type.
 */
public interface ApiService {

    /**
     * 登录模块
     */
    //免费公开体验课登录
    @FormUrlEncoded
    @POST("user/experienceLogin.do")
    Observable<BaseEntity<UserInfoEntity>> experienceLogin(@Field("classStuId") String classStudentId,
                                                           @Field("source") int source,
                                                           @Field("phoneModel") String phoneModel,
                                                           @Field("deviceModel") String deviceModel,
                                                           @Field("phoneVersion") String phoneVersion,
                                                           @Field("screenPixels") String screenPixels);

    //用户注册
    @FormUrlEncoded
    @POST("user/getCode.do")
    Observable<BaseEntity<String>> register(@Field("idCard") String idCard, @Field("mobile") String mobile);

    //用户登录信息
    @FormUrlEncoded
    @POST("user/login.do")
    Observable<BaseEntity<UserInfoEntity>> login(@Field("classStuId") String idCard,
                                                 @Field("mobile") String phone,
                                                 @Field("checkCode") String code,
                                                 @Field("source") int source,
                                                 @Field("phoneModel") String phoneModel,
                                                 @Field("deviceModel") String deviceModel,
                                                 @Field("phoneVersion") String phoneVersion,
                                                 @Field("screenPixels") String screenPixels);

    //获取验证码
    @FormUrlEncoded
    @POST("activity/getCheckCodeNew.do")
    Observable<BaseEntity<String>> getIdentifyCode(@Field("mobile") String mobile, @Field("ip") String ip, @Field("codecode") String code, @Field("checkType") int checkType);

    //验证码注册登录
    @FormUrlEncoded
    @POST("hunan/regist.do")
    Observable<BaseEntity<UserInfoEntity>> logins(@Field("mobile") String phone, @Field("checkCode") String code, @Field("contestShareId") String contestShareId);

    //密码登录
    @FormUrlEncoded
    @POST("hunan/pwdLogin.do")
    Observable<BaseEntity<UserInfoEntity>> loginByPassword(@Field("username") String username, @Field("password") String password);

    //我的班级
    @FormUrlEncoded
    @POST("hunan/getClass.do")
    Observable<BaseEntity<List<UserInfoEntity.UserBean>>> getMyClazz(@Field("mobile") String phone, @Field("memberId") String userId);

    //绑定手机号
    @FormUrlEncoded
    @POST("user/bind.do")
    Observable<BaseEntity<BindMobileEntity>> bindMobile(@Field("idCard") String idCard,
                                                        @Field("mobile") String mobile,
                                                        @Field("checkCode") String code,
                                                        @Field("memberId") String memberId);

    //校验修改密码验证码
    @FormUrlEncoded
    @POST("user/checkPwdCode.do")
    Observable<BaseEntity<BindMobileEntity>> checkPwdCode(@Field("mobile") String phone, @Field("checkCode") String code, @Field("memberId") String memberId);

    //用户登出
    @FormUrlEncoded
    @POST("user/loginOff.do")
    Observable<BaseEntity<Integer>> loginOff(@FieldMap Map<String, String> params);

    //退出登录记录
    @FormUrlEncoded
    @POST("logon/log.do")
    Observable<BaseEntity<Integer>> loginOut(@FieldMap Map<String, String> params);

    //保存登录信息
    @FormUrlEncoded
    @POST("logon/saveLogin.do")
    Observable<BaseEntity<String>> postLoginInfo(@FieldMap Map<String, Object> params);

    //修改手机号接口
    @FormUrlEncoded
    @POST("user/modifyMobile.do")
    Observable<BaseEntity<String>> modifyMobile(@Field("mobile") String phone, @Field("checkCode") String code, @Field("memberId") String memberId);

    //修改密码手机页面获取验证码
    @FormUrlEncoded
    @POST("user/getPasswordCode.do")
    Observable<BaseEntity<String>> getPasswordVerifacationCode(@Field("mobile") String phone, @Field("memberId") String memberId);

    //修改/忘记密码接口
    @FormUrlEncoded
    @POST("user/modifyPassword.do")
    Observable<BaseEntity<String>> modifyPassword(@Field("pwdKey") String idCard, @Field("password") String password, @Field("memberId") String memberId);

    //保存密码
    @FormUrlEncoded
    @POST("user/savePassword.do")
    Observable<BaseEntity<String>> savePassword(@Field("pwdKey") String pwdKey,
                                                @Field("memberId") String memberId,
                                                @Field("password") String password);

    //设置密码
    @FormUrlEncoded
    @POST("user/setPassword.do")
    Observable<BaseEntity<String>> setPassword(@Field("mobile") String mobile,
                                               @Field("password") String password,
                                               @Field("memberId") String memberId);

    //获取个人课程
    @FormUrlEncoded
    @POST("my/course.do")
    Observable<BaseEntity<List<MyCourseEntity>>> getMyCourse(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    //获取可修改的用户信息
    @FormUrlEncoded
    @POST("user/getUserInfo.do")
    Observable<BaseEntity<ModifyUserInfoEntity>> getModifyUserInfo(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    //获取个人信息
    @FormUrlEncoded
    @POST("user/findUser.do")
    Observable<BaseEntity<AuthenticationEntity>> findUser(@Field("memberId") String memberId);


    /**
     * 题库模块
     */
    //每周答题
    @FormUrlEncoded
    @POST("user/weeklyQuestion.do")
    Observable<BaseEntity<List<WeeklyQuestionBean>>> getWeeklyQuestion(@Field("deptEmpId") String deptEmpId,
                                                                       @Field("reset") boolean reset,
                                                                       @Field("version") String version,
                                                                       @Field("week") Integer week);

    //提交每周答题答案
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("task/answer.do")
    Observable<BaseEntity<WeeklyResultEntity>> postTaskAnswers2(@Body RequestBody body);

    //用户行为日志记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/onlineLog.do")
    Observable<BaseEntity<String>> PostOnlineLog(@Body RequestBody body);

    //我的班级模块
    //获取咨询消息
    @FormUrlEncoded
    @POST("my/information.do")
    Observable<BaseEntity<ConslutMsgEntity>> getMyConslutMsgs(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    //修改个人信息
    @Multipart
    @POST("user/submitUserInfo.do")
    Observable<BaseEntity<String>> postUserImgInfo(@Part List<MultipartBody.Part> files);

    //获取轮播图
    @GET("advertise/slideshow.do")
    Observable<BaseEntity<List<NewBannerEntity>>> getNewPublicBanner();

    //首页

    //获取首页数据
    @FormUrlEncoded
    @POST("user/pullHomeData.do")
    Observable<BaseEntity<RefreshHomeData>> getHomeData(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    //查询个人排行榜数据------排行榜页面切换时查询对应排行数据
    @FormUrlEncoded
    @POST("user/personRank.do")
    Observable<BaseEntity<List<PersonalRankEntity>>> getPersonRank(@Field("deptEmpId") String deptEmpId, @Field("date") String date, @Field("classify") int classify);

    //获取部门排行榜数据
    @FormUrlEncoded
    @POST("user/deptRank.do")
    Observable<BaseEntity<DepartmentRankEntity>> getDepartmentRank(@Field("deptEmpId") String deptEmpId, @Field("date") String date, @Field("classify") int classify);


    /*
     * 考试模块*/

    //每日任务答题接口
    @FormUrlEncoded
    @POST("user/everyDayQuestion.do")
    Observable<BaseEntity<EveryDayQuestionEntity>> getEveryDayQuestion(@Field("deptEmpId") String deptEmpId);

    //提交每日任务答案接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("task/answer.do")
    Observable<BaseEntity<TaskAnswerResultEntity>> postDailyAnswers(@Body RequestBody body);

    //提交每月任务答案接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("task/answer.do")
    Observable<BaseEntity<String>> postTaskAnswers3(@Body RequestBody body);

    //月任务接口
    @FormUrlEncoded
    @POST("user/monthlyQuestion.do")
    Observable<BaseEntity<MonthlyQuestionInfoEntity>> getMonthlyQuestion(@Field("deptEmpId") String deptEmpId);

    //月考试题
    @FormUrlEncoded
    @POST("user/monthlyExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getMonthlyExam(@Field("deptEmpId") String deptEmpId,
                                                                @Field("empTaskId") String empTaskId,
                                                                @Field("ruleId") String ruleId);

    //安全动态接口
    @FormUrlEncoded
    @POST("task/news.do")
    Observable<BaseEntity<List<SafetyNewsEntity>>> getSafetyNews(@Field("deptEmpId") String deptEmpId);

    //根据任务id查询明细（安全动态）
    @FormUrlEncoded
    @POST("task/newsDetail.do")
    Observable<BaseEntity<List<IntegralDetailNewsEntity>>> getNewsDetail(@Field("taskId") String taskId);

    //每日任务明细接口
    @FormUrlEncoded
    @POST("task/everyDayQuestionDetail.do")
    Observable<BaseEntity<List<IntegralDetailDailyEntity>>> getEveryDayQuestionDetail(@Field("taskId") String taskId);

    //月任务明细接口
    @FormUrlEncoded
    @POST("task/monthlyQuestionDetail.do")
    Observable<BaseEntity<IntegralDetailMonthlyEntity>> getMonthlyQuestionDetail(@Field("taskId") String taskId);

    //获取周答题明细接口（周答题）
    @FormUrlEncoded
    @POST("task/weeklyQuestionDetail.do")
    Observable<BaseEntity<IntegralDetailWeeklyEntity>> getWeeklyQuestionDetail(@Field("taskId") String taskId);


    //我的任务
    @FormUrlEncoded
    @POST("user/task.do")
    Observable<BaseEntity<TaskEntity>> getTask(@Field("deptEmpId") String deptEmpId);

    //公开班开始练习
    @FormUrlEncoded
    @POST("exam/startExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getMemberExam(@Field("version") String version,
                                                               @Field("classStuId") String classId,
                                                               @Field("ruleId") String ruleId,
                                                               @Field("memberExamId") String memberExamId,
                                                               @Field("memberId") String memberId,
                                                               @Field("deptEmpId") String empId);

    //（提交考试）
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("exam/submit.do")
    Observable<BaseEntity<ExeResultEntity>> submitExam(@Body RequestBody body);

    //（章节练习）
    @FormUrlEncoded
    @POST("exam/chapter.do")
    Observable<BaseEntity<ChapterProcticeEntity>> getchapterSub(@Field("classStuId") String classStuId,
                                                                @Field("version") String version,
                                                                @Field("memberId") String memberId,
                                                                @Field("deptEmpId") String deptEmpId);

    //通过登录信息查出班级列表
    @FormUrlEncoded
    @POST("user/changeClass.do")
    Observable<BaseEntity<UserInfoEntity>> changeClass(@Field("userType") int userType, @Field("mobile") String mobile);

    //切换考试
    @FormUrlEncoded
    @POST("activity/changeExam.do")
    Observable<BaseEntity<Integer>> changeExam(@Field("contestId") String contestId,
                                               @Field("qualTypeCode") String qualTypeCode,
                                               @Field("jobClassCode") String jobClassCode,
                                               @Field("operItemCode") String operItemCode,
                                               @Field("areaCode") String areaCode,
                                               @Field("examType") String examType);


    //获取分享海报
    @FormUrlEncoded
    @POST("activity/getShares_new.do")
    Observable<BaseEntity<String>> getShares_new(@Field("contestId") String contestId);

    //阅读新闻
    @FormUrlEncoded
    @POST("task/readNews.do")
    Observable<BaseEntity<String>> readNews(@Field("deptEmpId") String deptEmpId, @Field("messageId") String msgId);

    //首页功能

    //每日答题
    @FormUrlEncoded
    @POST("question/getQuestion.do")
    Observable<BaseEntity<DailyStudyEntity>> getDailyStudy(@Field("classStuId") String classId, @Field("memberId") String empId);

    //实操课程列表
    @FormUrlEncoded
    @POST("video/operationCourse.do")
    Observable<BaseEntity<List<PublicCourseEntity>>> getOperationCourse(@Field("classStuId") String classId);

    //模拟考试
    @FormUrlEncoded
    @POST("exam/info.do")
    Observable<BaseEntity<MockInfoEntity>> getTestInfo(@Field("memberId") String id, @Field("qualTypeCode") String qualTypeCode,
                                                       @Field("jobClassCode") String jobClassCode, @Field("operItemCode") String operItemCode,
                                                       @Field("examType") String examType, @Field("areaCode") String areaCode);

    //体验课列表
    @FormUrlEncoded
    @POST("video/publicCourse.do")
    Observable<BaseEntity<List<PublicCourseEntity>>> getPublicCourse(@Field("memberId") String id);

    //公开模拟考试列表
    @FormUrlEncoded
    @POST("examOnline/memberExam.do")
    Observable<BaseEntity<List<PublicMockExamInfoEntity>>> getPublicMemberExam(@Field("memberId") String memberId,
                                                                               @Field("classStuId") String classStuId,
                                                                               @Field("deptEmpId") String deptEmpId);

    //公开模拟考试下单
    @FormUrlEncoded
    @POST("examOnline/payExamOrder.do")
    Observable<BaseEntity<RechangeOrderEntity>> getPublicRechangeOrder(@Field("memberId") String memberId,
                                                                       @Field("qualTypeCode") String qualTypeCode,
                                                                       @Field("jobClassCode") String jobClassCode,
                                                                       @Field("operItemCode") String operItemCode,
                                                                       @Field("examType") String examType,
                                                                       @Field("areaCode") String areaCode,
                                                                       @Field("goodsId") String goodsId);

    //公开模拟考试绑定学习卡
    @FormUrlEncoded
    @POST("examOnline/bindCard.do")
    Observable<BaseEntity<String>> onlineBindCard(@Field("memberId") String memberId,
                                                  @Field("qualTypeCode") String qualTypeCode,
                                                  @Field("jobClassCode") String jobClassCode,
                                                  @Field("operItemCode") String operItemCode,
                                                  @Field("examType") String examType,
                                                  @Field("areaCode") String areaCode,
                                                  @Field("cardPwd") String cardPwd);

    //题库模块
    //广告轮播图片路径
    @FormUrlEncoded
    @POST("advertise/picture.do")
    Observable<BaseEntity<List<String>>> advertisePicture(@Field("deptEmpId") String deptEmpId, @Field("classStuId") String classStuId);

    //（题库更新）更新接口
    @FormUrlEncoded
    @POST("question/findQuestionsAll.do")
    Observable<BaseEntity<OrderSubsEntity>> findQuestionsAll(@Field("classStuId") String classStuId, @Field("version") String version);

    //开始模拟考试
    @FormUrlEncoded
    @POST("exam/startExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getExamInfo(@Field("ruleId") String ruleId,
                                                             @Field("memberExamId") String memberExamId, @Field("classStuId") String classStuId);

    //（考试模块）每周随机抽题
    @FormUrlEncoded
    @POST("user/weeklyQuestion.do")
    Observable<BaseEntity<List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>>> getOneWeeklyQuestion(@Field("deptEmpId") String deptEmpId,
                                                                                                               @Field("reset") boolean reset,
                                                                                                               @Field("version") String version,
                                                                                                               @Field("week") Integer week);

    //获取广告
    @FormUrlEncoded
    @POST("advertise/getAdvertise.do")
    Observable<BaseEntity<AdvertisementEntity>> getAdvertisement(@Field("deptEmpId") String deptEmpId, @Field("classStuId") String classStuId);

    //分享广告
    @FormUrlEncoded
    @POST("advertise/share.do")
    Observable<BaseEntity<String>> postShareAD(@Field("deptEmpId") String deptEmpId,
                                               @Field("memberId") String memberId,
                                               @Field("classStuId") String classStuId,
                                               @Field("advertiseId") String advertiseId,
                                               @Field("shareChannels") int shareChannels);

    //广告展示
    @FormUrlEncoded
    @POST("advertise/presentation.do")
    Observable<BaseEntity<String>> presentation(@Field("deptEmpId") String deptEmpId);

    //分享图片
    @GET("advertise/shareImg.do")
    Observable<BaseEntity<ShareImgEntity>> shareImg();

    //开始专项考试
    @FormUrlEncoded
    @POST("exam/cse_startExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getZhuAnExamInfo(@Field("ruleId") String ruleId, @Field("classStuId") String classStuId, @Field("memberId") String memberId);

    //查询考试规则
    @FormUrlEncoded
    @POST("exam/cse_info.do")
    Observable<BaseEntity<List<MockZhuAnInfoEntity>>> getMockTestInfo(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    //我的收藏和错误题是一个接口跟据传递数字组区别
    @FormUrlEncoded
    @POST("question/getCollect.do")
    Observable<BaseEntity<List<MyAllErrorEntity>>> getErrorExerciseSub(@Field("classStuId") String classId, @Field("status") int status, @Field("memberId") String stuId);

    //取消收藏/收藏
    @FormUrlEncoded
    @POST("question/collect.do")
    Observable<BaseEntity<String>> collectSubject(@Field("classStuId") String classId, @Field("quesId") String quesId, @Field("status") int status, @Field("memberId") String stuId);

    //删除错题
    @FormUrlEncoded
    @POST("my/delErrQuestion.do")
    Observable<BaseEntity<String>> deleteSubject(@Field("classStuId") String classId, @Field("quesId") String quesId, @Field("memberId") String stuId);

    //提交错题
    @FormUrlEncoded
    @POST("my/errSubmit.do")
    Observable<BaseEntity<Integer>> postErrSubmit(@Field("id") String id,
                                                  @Field("quesAnswerC") String quesAnswerC,
                                                  @Field("quesAnswerS") String quesAnswerS,
                                                  @Field("quesType") int quesType,
                                                  @Field("classStuId") String classStuId,
                                                  @Field("quesId") String quesId,
                                                  @Field("quesOption") String quesOption,
                                                  @Field("memberId") String memberId);

    //考试预览
    @FormUrlEncoded
    @POST("exam/preview.do")
    Observable<BaseEntity<List<ExamErrorsEntity>>> getPreviews(@Field("examId") String examId, @Field("memberId") String memberId);


    //历史发票列表
    @FormUrlEncoded
    @POST("user/invoiceHostory.do")
    Observable<BaseEntity<List<InvoiceEntity>>> getHistoryInvoiceList(@Field("classStuId") String classId);

    //开发票页面信息
    @FormUrlEncoded
    @POST("user/invoiceInfo.do")
    Observable<BaseEntity<InvoiceInfoEntity>> getInvoiceInfo(@Field("classStuId") String classId, @Field("invoiceDetailId") String invoiceDetailId);

    //根据名称查询税号
    @GET("ChlHn/getInvoiceInfo.do")
    Observable<BaseEntity<TaxNoEntity>> getInvoiceInfo(@Query("name") String name);

    //开发票
    @FormUrlEncoded
    @POST("user/openInvoice.do")
    Observable<BaseEntity<String>> postInvoicing(@Field("classStuId") String classId,
                                                 @Field("feeId") String feeId,
                                                 @Field("amount") String totalFee,
                                                 @Field("invoiceType") String needInvoice,
                                                 @Field("titleType") String titleType,
                                                 @Field("invoiceTitle") String invoiceTitle,
                                                 @Field("taxNo") String taxNum,
                                                 @Field("registeredAddress") String registerPhoneNum,
                                                 @Field("mobile") String mobile,
                                                 @Field("depositBank") String registerName,
                                                 @Field("bankNo") String registerAccount,
                                                 @Field("invoiceId") String userId);

    //下单切换考试门类
    @FormUrlEncoded
    @POST("pay/orders.do")
    Observable<BaseEntity<String>> newChangeExam(@Field("source") String version,
                                                 @Field("memberId") String memberId,
                                                 @Field("examType") Integer examType,
                                                 @Field("qualTypeCode") String qualTypeCode,
                                                 @Field("jobClassCode") String jobClassCode,
                                                 @Field("operItemCode") String operItemCode,
                                                 @Field("areaCode") String areaCode,
                                                 @Field("goodsId") String goodsId);

    //查询企业信息与部门信息
    @FormUrlEncoded
    @POST("activity/getCompany.do")
    Observable<BaseEntity<DeptInfo>> getCompany(@Field("memberId") String memberId, @Field("type") String type, @Field("deptId") String deptId);

    //根据地区查询学员排名信息
    @FormUrlEncoded
    @POST("activity/findByAreaLevelRanks.do")
    Observable<BaseEntity<List<AreaRankEntity>>> findByAreaRanks(@Field("areaType") Integer areaType, @Field("areaCode") String areaCode);

    //根据部门查询排名
    @FormUrlEncoded
    @POST("activity/findByDeptLevelRanks.do")
    Observable<BaseEntity<List<AreaRankEntity>>> findByDeptRanks(@Field("deptClass") Integer dept, @Field("deptId") String deptId);

    //用户登录成功后用户点击切换考试后的保存接口
    @FormUrlEncoded
    @POST("user/registExamActivity.do")
    Observable<BaseEntity<String>> registExamActivity(@Field("memberId") String memberId, @Field("qualTypeCode") String qualTypeCode, @Field("jobClassCode") String jobClassCode, @Field("operItemCode") String operItemCode, @Field("examType") String examType, @Field("areaCode") String areaCode);


/*****************************在线练习*************************/

    //在线练习信息
    @FormUrlEncoded
    @POST("exam/onlineExamInfo.do")
    Observable<BaseEntity<OnlineExamInfoEntity>> onlineExamInfo(@Field("classStuId") String classId);

    //在线练习  考试信息
    @FormUrlEncoded
    @POST("exam/onlineExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> onlineExam(@Field("classStuId") String classId, @Field("examId") String examId);

    //在线练习修改个人头像接口
    @FormUrlEncoded
    @POST("user/submitOnlineUserInfo.do")
    Observable<BaseEntity<String>> postUserImgInfoOnline(@Field("memberId") String memberId, @Field("nickName") String nickName,
                                                         @Field("name") String name, @Field("portrait") String portrait);

    //在线学习视频列表
    @FormUrlEncoded
    @POST("online/study.do")
    Observable<BaseEntity<VideoListEntity>> getFullStaffVideoList(@Field("deptEmpId") String deptEmpId);

    //在线学习进度
    @FormUrlEncoded
    @POST("online/studyRate.do")
    Observable<BaseEntity<StudyRateEntity>> studyRate(@Field("deptEmpId") String deptEmpId);

/*****************************我的模块*************************/

    //获取我的错题统计
    @FormUrlEncoded
    @POST("my/errorQuestions.do")
    Observable<BaseEntity<MyErrorSubEntity>> getMyErrorSub(@Field("classStuId") String classId, @Field("memberId") String empId);

    //获取我的消息列表
    @FormUrlEncoded
    @POST("my/message.do")
    Observable<BaseEntity<List<MsgEntity>>> getMyMsgs(@Field("memberId") String empId, @Field("type") String type);

    //消息开关
    @FormUrlEncoded
    @POST("message/switch.do")
    Observable<BaseEntity<Integer>> postSwitch(@Field("memberId") String memberId,
                                               @Field("type") int type,
                                               @Field("status") int statues);

    //我的订单列表
    @FormUrlEncoded
    @POST("pay/getOrder.do")
    Observable<BaseEntity<List<MyOrdersEntity>>> getMyOrsers(@Field("classStuId") String classId, @Field("memberId") String empId);

    //继续支付
    @FormUrlEncoded
    @POST("pay/continueBuy.do")
    Observable<BaseEntity<RechangeOrderEntity>> continueBuy(@Field("source") String version, @Field("orderId") String orderId);

    //获取充值商品列表
    @FormUrlEncoded
    @POST("goods/getGoods.do")
    Observable<BaseEntity<List<RechangeTypeEntity>>> getRechangeList(@Field("goodsType") String goodsType,
                                                                     @Field("memberId") String memberId);

    //统一下单
    @FormUrlEncoded
    @POST("pay/unifiedorder.do")
    Observable<BaseEntity<RechangeOrderEntity>> getRechangeOrder(@Field("classStuId") String classStuId,
                                                                 @Field("memberId") String memberId,
                                                                 @Field("total_fee") String totalFee,
                                                                 @Field("trade_type") String tradeType,
                                                                 @Field("goods") String goods);

    //学习卡绑定
    @FormUrlEncoded
    @POST("cards/bind.do")
    Observable<BaseEntity<String>> postBindInfo(@Field("classStuId") String classStuId,
                                                @Field("memberId") String memberId,
                                                @Field("password") String password);

    //获取我的考试分数
    @FormUrlEncoded
    @POST("exam/myScore.do")
    Observable<BaseEntity<MyScoreEntity>> getMyScoreInfo(@Field("classStuId") String classStuId,
                                                         @Field("memberId") String memberId);

    //查询版本信息
    @FormUrlEncoded
    @POST("hn/system/version.do")
    Observable<BaseEntity<UpdateAppEntity>> getAppVersion(@Field("version") String version,
                                                          @Field("source") String source,
                                                          @Field("userName") String userName);

    //提交评分
    @FormUrlEncoded
    @POST("user/submitEvaluate.do")
    Observable<BaseEntity<Integer>> postMarkStar(@Field("memberId") String memberId, @Field("evaluate") String evaluate);

    //我的错误题中的班级列表模块

    //获取班级课程列表
    @FormUrlEncoded
    @POST("class/course.do")
    Observable<BaseEntity<List<SelectCourseEntity>>> getCourses(@Field("classStuId") String classId, @Field("memberId") String empId);

    //获取转班页面信息
    @FormUrlEncoded
    @POST("hunan/getTrainClassCode.do")
    Observable<BaseEntity<List<TrainClassCodeEntity>>> getTrainClassCode(@Field("classId") String classId);

    //获取考试门类等重要信息信息
    @FormUrlEncoded
    @POST("examOnline/codeType.do")
    Observable<BaseEntity<ExamCodeTypeEntity>> getCodeType(@Field("flag") String flag);

    //保存用户考试门类等重要信息信息
    @FormUrlEncoded
    @POST("hunan/saveStuRegistCode.do")
    Observable<BaseEntity<String>> saveStuRegistCode(@Field("classStuId") String classStuId,
                                                     @Field("qualTypeCode") String qualTypeCode,
                                                     @Field("qualTypeName") String qualTypeName,
                                                     @Field("jobClassCode") String jobClassCode,
                                                     @Field("jobClassName") String jobClassName);

    //模拟考试记录
    @FormUrlEncoded
    @POST("hn/stu/grade.do")
    Observable<BaseEntity<List<GradeEntity>>> getMyGrades(@Field("classStuId") String classStuId);

    //获取考试错题
    @FormUrlEncoded
    @POST("exam/getExamErrors.do")
    Observable<BaseEntity<List<ExamErrorsEntity>>> getExamErrors(@Field("examId") String examId, @Field("memberId") String memberId);

    //获取结业证书
    @GET("hunan/getCertificateOfCompletion.do")
    Observable<BaseEntity<String>> getCertificateOfCompletion(@Query("id") String id);

    //新闻分类
    @FormUrlEncoded
    @POST("hunan/news/newsClass.do")
    Observable<BaseEntity<List<CodeTypeEntity>>> getCodeTypes(@Field("classStuId") String classStuId);

    //根据分类获取新闻视频列表
    @FormUrlEncoded
    @POST("hunan/news/findNews.do")
    Observable<BaseEntity<List<VideoListEn>>> getVideoLists(@Field("newsClassId") String newsClassId);

    //获取人脸采集班级
    @GET("ChlHn/getAllClassCourse.do")
    Observable<BaseEntity<List<FaceClassEntity>>> getFaceClass(@Query("classStuId") String classStuId);

    //获取人脸所属班级课程
    @GET("ChlHn/getCourseware.do")
    Observable<BaseEntity<List<ClassLearnEntity>>> getClassLearn(@Query("classStuId") String classStuId);

    //上传身份证照片
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadID.do")
    Observable<BaseEntity<String>> postCardPhoto(@Body RequestBody body);

    //获取学习视频接口
    @GET("course/study.do")
    Observable<BaseEntity<VideoListEntity>> getCourseVideoList(@Query("memberId") String memberId,
                                                               @Query("classStuId") String classId,
                                                               @Query("deptEmpId") String deptEmpId,
                                                               @Query("memberCourseId") String memberCourseId,
                                                               @Query("coursePackId") String coursePackId);

    //获取班级视频列表
    @GET("video/study.do")
    Observable<BaseEntity<VideoListEntity>> getVideoList(@Query("classStuId") String classStuId,
                                                         @Query("classCourseId") String classCourseId,
                                                         @Query("memberId") String memberId,
                                                         @Query("courseNature") String courseNature);

    //获取实操课程视频列表
    @GET("video/realCourse.do")
    Observable<BaseEntity<VideoListEntity>> getVideoList2(@Query("classStuId") String classStuId);

    //视频倍速和视频清穴接口
    @FormUrlEncoded
    @POST("video/info.do")
    Observable<BaseEntity<List<VideoPlayRateEntity>>> getVideoPlayRate(@Field("classStuId") String classId, @Field("memberId") String stuId);

    //（学习记录相关接口）下载视频提交
    @FormUrlEncoded
    @POST("video/download.do")
    Observable<BaseEntity<Integer>> postDownloadVideoInfo(@FieldMap Map<String, Object> map);

    //（学习记录相关接口） 	通用课程视频接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("course/videoLog.do")
    Observable<BaseEntity<Integer>> postCommonVideoLog(@Body RequestBody body);

    //(学习记录相关接口)     在线学习视频接口
    @FormUrlEncoded
    @POST("online/videoLog.do")
    Observable<BaseEntity<String>> postVideoLog(@Field("detailId") String detailId, @Field("currentPoint") int playNum);

    //获取课程评价页面课程评价
    @GET("course/evaluate.do")
    Observable<BaseEntity<List<LessonCommentEntity>>> getLessionComments();

    //提交用户评价课程接口
    @FormUrlEncoded
    @POST("course/saveEvaluate.do")
    Observable<BaseEntity<Integer>> postLessionComments(@FieldMap Map<String, Object> map);

    //考试活动开关
    @FormUrlEncoded
    @POST("user/examActivitySwitch.do")
    Observable<BaseEntity<ExamActivitySwitchEntity>> getExamActivitySwitch(@Field("memberId") String memberId);

    //提交扫码登录的信息
    @FormUrlEncoded
    @POST("user/qrCode_save.do")
    Observable<BaseEntity<String>> postQRInfo(@Field("qrstr") String codeId,
                                              @Field("classStuId") String stuId,
                                              @Field("memberId") String memberId);

    //（微信登录相关接口） 	微信登录页面调用获取微信token和openId
    @FormUrlEncoded
    @POST("weChat/getInfo.do")
    Observable<BaseEntity<BindWxEntity>> bindWx(@Field("token") String token, @Field("openid") String openid);

    //（微信登录相关接口） 	绑定微信获取验证码
    @FormUrlEncoded
    @POST("weChat/checkCode.do")
    Observable<BaseEntity<String>> bindWxCheckCode(@Field("mobile") String mobile);

    //（微信登录相关接口） 	微信登录绑定微信并登录
    @FormUrlEncoded
    @POST("weChat/bind.do")
    Observable<BaseEntity<String>> bindWxByCode(@Field("mobile") String mobile,
                                                @Field("checkCode") String code,
                                                @Field("memberId") String memberId,
                                                @Field("type") Integer type,
                                                @Field("openid") String openId,
                                                @Field("token") String token);

    //（微信登录相关接口） 	在用户登录后获取用户是否绑定微信
    @FormUrlEncoded
    @POST("weChat/bindStatus.do")
    Observable<BaseEntity<BindWxStatusEntity>> bindStatus(@Field("memberId") String memberId);

    //（部门公告）	部门公告接口
    @FormUrlEncoded
    @POST("dept/notice.do")
    Observable<BaseEntity<List<DeptNoticeEntity>>> getDeptNotice(@Field("deptEmpId") String deptEmpId, @Field("type") int type);

    //（部门公告）	点击公告已读
    @FormUrlEncoded
    @POST("dept/ReadNotice.do")
    Observable<BaseEntity<String>> readNotice(@Field("deptEmpId") String deptEmpId, @Field("noticeId") String noticeId);

    //（通知书接口）
    @FormUrlEncoded
    @POST("ChlHn/getAllPath.do")
    Observable<BaseEntity<InfoPathEntity>> getAllInfoPath(@Field("classStuId") String classStuId);

    //是否已核对信息
    @FormUrlEncoded
    @POST("ChlHn/ifCheck.do")
    Observable<BaseEntity<String>> isInForCheck(@Field("memberId") String id);

    //上传通知书接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadAdmissionNotice.do")
    Observable<BaseEntity<String>> postUploadAdmissionNotice(@Body RequestBody body);

    /**
     * Posts the caller's RequestBody unchanged to ChlHn/uploadStudyNotes.do and yields the
     * server's String payload inside BaseEntity. The JSON Content-Type and Accept headers are
     * fixed in the annotation, so the body must already hold JSON text; the interface does no
     * serialization of its own. Like postUploadAdmissionNotice just above, it takes no separate
     * identifier parameter, so any student or class identifier has to be written into that JSON by
     * the caller. If the server answers with a non-success HTTP status, the Observable fails with
     * an error instead of emitting a BaseEntity.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadStudyNotes.do")
    Observable<BaseEntity<String>> postUploadStudyNotes(@Body RequestBody body);

    /**
     * Fetches the TeacherBean list for one class student from ChlHn/getTeacher.do, sending
     * classStuId as the only form field. A null classStuId is dropped by Retrofit, so the server
     * then receives an empty form rather than a blank value. Evaluations go the other way through
     * submitTeacherEvalute, which sends a JSON body instead of form fields and returns a
     * TeacherChildBean. isEvaluate sends the same classStuId to ChlHn/ifEvaluate.do. The method
     * name differs from the path, so a search for getTeacherList will not find the endpoint string
     * getTeacher.do.
     */
    @FormUrlEncoded
    @POST("ChlHn/getTeacher.do")
    Observable<BaseEntity<List<TeacherBean>>> getTeacherList(@Field("classStuId") String classStuId);

    //提交教师评价
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/teacherEvaluate.do")
    Observable<BaseEntity<TeacherChildBean>> submitTeacherEvalute(@Body RequestBody body);

    //是否已评价
    @FormUrlEncoded
    @POST("ChlHn/ifEvaluate.do")
    Observable<BaseEntity<HevalueBean>> isEvaluate(@Field("classStuId") String classStuId);

    //提交综合评价
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/comprehensiveAssessment.do")
    Observable<BaseEntity<ZhongHeBean>> submitComprehensive(@Body RequestBody body);

    //提交信息变更
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/informationChanges.do")
    Observable<BaseEntity<CheckBean>> submitChanges(@Body RequestBody requestBody);

    //信息核对详情
    @FormUrlEncoded
    @POST("ChlHn/verifyInformation.do")
    Observable<BaseEntity<InforCheckBean>> getInfoCheck(@Field("classStuId") String classStuId);

    //工作经历核对详情
    @FormUrlEncoded
    @POST("ChlHn/verifyInformationOfWork.do")
    Observable<BaseEntity<InforCheckBean>> getInformationOfWork(@Field("classStuId") String classStuId);

    //添加工作经历
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/addWorkExperience.do")
    Observable<BaseEntity<AddWorkBaen>> postWork(@Body RequestBody body);

    //查询资料上传情况
    @FormUrlEncoded
    @POST("ChlHn/ifUploadData.do")
    Observable<BaseEntity<List<DataUploadEntity>>> getDataUploadList(@Field("stuRegistId") String stuRegistId,
                                                                     @Field("qualTypeCode") String qualTypeCode);

    //确认信息
    @FormUrlEncoded
    @POST("ChlHn/comeIntoUse.do")
    Observable<BaseEntity<String>> inforMationSure(@Field("stuRegistId") String stuRegistId);

    //查询照片是否存在
    @FormUrlEncoded
    @POST("ChlHn/ifPictureExists.do")
    Observable<BaseEntity<String>> getIfPictureExists(@Field("classStuId") String classStuId);

    //提交审核
    @FormUrlEncoded
    @POST("ChlHn/submitAuditStatus.do")
    Observable<BaseEntity<String>> commitForHand(@Field("classStuId") String classStuId);

    //获取审核状态
    @FormUrlEncoded
    @POST("ChlHn/getAuditStatus.do")
    Observable<BaseEntity<AuditStatusEntity>> getUpdataStatusTotle(@Field("id") String id);

    //获取部门信息
    @FormUrlEncoded
    @POST("emp/getDeptEmp.do")
    Observable<BaseEntity<DeptEmpInfoEntity>> getDeptEmp(@Field("memberId") String memberId, @Field("deptEmpId") String deptEmpId);

    //切换部门
    @FormUrlEncoded
    @POST("emp/changeDeptEmp.do")
    Observable<BaseEntity<ChangeDeptEmpEntity>> changeDeptEmp(@Field("deptEmpId") String deptEmpId);

    //获取图形验证码
    @FormUrlEncoded
    @POST("activity/dataVisualization.do")
    @Streaming
    Observable<ResponseBody> getVerificationImage(@Field("ip") String ip);

    //上传答题记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("question/answerLog.do")
    Observable<BaseEntity<Integer>> postAnswerLog(@Body RequestBody body);

    /*************接口合并*************/

    // 所有公开班课程
    @FormUrlEncoded
    @POST("video/publicCourse.do")
    Observable<BaseEntity<List<PublicClassEntity>>> getPublicClass(@Field("memberId") String empId);

    //首页banner
    @GET("advertise/slideImg.do")
    Observable<BaseEntity<List<String>>> getPublicBanner();

    //游戏列表
    @GET("game/findByStuPlayGameCount.do")
    Observable<BaseEntity<List<GameEntity>>> getGame();

    //游戏记录
    @FormUrlEncoded
    @POST("game/gameLog.do")
    Observable<BaseEntity<String>> gameLog(@Field("memberId") String memberId,
                                           @Field("playType") Integer playType,
                                           @Field("gameType") Integer gameType,
                                           @Field("gameId") String gameId);

    /*************平台合并*************/

    //获取反馈问题列表
    @POST("problem/report.do")
    Observable<BaseEntity<List<String>>> getReports();

    //提交问题反馈
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("problem/submit.do")
    Observable<BaseEntity<String>> postReports(@Body RequestBody body);

    //报错
    @FormUrlEncoded
    @POST("question/report.do")
    Observable<BaseEntity<String>> postReport(@Field("memberId") String memberId,
                                              @Field("classStuId") String classStuId,
                                              @Field("problemType") String problemType,
                                              @Field("quesId") String quesId,
                                              @Field("problemDesc") String problemDesc);

    //课程相关
    @FormUrlEncoded
    @POST("course/findCourse.do")
    Observable<BaseEntity<List<FindCourseEntity>>> findCourse(@Field("memberId") String memberId);

    //**************************************************************

    //获取个人头像
    @FormUrlEncoded
    @POST("user/getPortrait.do")
    Observable<BaseEntity<PortraitEntity>> getPortrait(@Field("memberId") String memberId);

    //成教人员信息查询接口
    @FormUrlEncoded
    @POST("enterprise/findStuInfo.do")
    Observable<BaseEntity<SettledDeptInfoEntity>> findStuInfo(@Field("memberId") String memberId);

    //发票信息
    @FormUrlEncoded
    @POST("user/invoice.do")
    Observable<BaseEntity<List<InvoiceEntity>>> invoiceList(@Field("classStuId") String empId);

    //增加部门
    @FormUrlEncoded
    @POST("enterprise/addDeptAndEmp.do")
    Observable<BaseEntity<Integer>> addDeptAndEmp(@FieldMap Map<String, Object> params);

    //编辑培训分类
    @FormUrlEncoded
    @POST("enterprise/classification.do")
    Observable<BaseEntity<String>> edt_classification(@Field("deptEmpId") String deptEmpId,
                                                      @Field("id") String id,
                                                      @Field("trainClassName") String trainClassName,
                                                      @Field("type") String type);

    //查询培训分类
    @FormUrlEncoded
    @POST("enterprise/classification.do")
    Observable<BaseEntity<List<TrainCategoryEntity>>> query_classification(@Field("deptEmpId") String deptEmpId);

    //增删培训分类
    @FormUrlEncoded
    @POST("enterprise/classification.do")
    Observable<BaseEntity<AddSubEntity>> add_delete_classification(@Field("deptEmpId") String deptEmpId,
                                                                   @Field("id") String id,
                                                                   @Field("trainClassName") String trainClassName,
                                                                   @Field("type") String type);

    //更新企业信息
    @FormUrlEncoded
    @POST("enterprise/updateDeptInfo.do")
    Observable<BaseEntity<EdtEnterpriseInfoEntity>> updateDeptInfo(@FieldMap Map<String, Object> params);

    //企业认证
    @FormUrlEncoded
    @POST("enterprise/adminAuth.do")
    Observable<BaseEntity<EnterpriseAuthEntity>> adminAuth(@Field("memberId") String memberId,
                                                           @Field("imgType") String imgType,
                                                           @Field("imgStr") String imgStr);

    @GET("enterprise/deptnature.do")
    Observable<BaseEntity<List<DeptnatureEntity>>> deptnature();

    @GET("enterprise/industry.do")
    Observable<BaseEntity<List<IndustryEntity>>> industry();

    @Multipart
    @POST("file/uploadImg.do")
    Observable<BaseEntity<String>> uploadPic(@Part List<MultipartBody.Part> params);

    /**
     * Posts a caller-built JSON RequestBody to ChlHn/uploadImage.do and yields a String payload.
     * Unlike uploadPic, which sends separate multipart parts, this sends one opaque body, so
     * whatever content belongs to the upload has to be encoded into that body by whoever builds
     * it. This method and the six that follow share the same parameter, headers and return type
     * and differ only in their path. The path string alone therefore decides which endpoint
     * receives a given body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadImage.do")
    Observable<BaseEntity<String>> postProofPhoto(@Body RequestBody body);

    /**
     * Posts a JSON RequestBody to ChlHn/uploadCertificate.do. The interface adds nothing to the
     * body and takes no identifier parameters, so the record the upload belongs to is known only
     * from fields the caller writes into the JSON. Whether the server accepted the upload has to
     * be read from the BaseEntity wrapper, since only a non-success HTTP status turns into an
     * Observable error. Resubscribing reuses the same RequestBody object, which works for bodies
     * built from a string or byte array because they can be written again.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadCertificate.do")
    Observable<BaseEntity<String>> postSafelyPhoto(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadEducate.do")
    Observable<BaseEntity<String>> postEducationPhoto(@Body RequestBody body);

    /**
     * Posts a JSON RequestBody to ChlHn/uploadReport.do. postuploadReport, declared right after,
     * targets the same path with the same headers, parameter type and return type. At the HTTP
     * level the two calls are identical, and any difference between them lies only in the body
     * each caller builds. Changing the path here without changing postuploadReport, or the other
     * way round, would send the two to different endpoints. The String result comes back inside
     * BaseEntity once per subscription.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadReport.do")
    Observable<BaseEntity<String>> postHealthPhoto(@Body RequestBody body);

    /**
     * Second declaration for ChlHn/uploadReport.do, identical in path, headers, parameter type and
     * return type to postHealthPhoto. Retrofit builds each method separately, so both work
     * independently and either may be called; choosing one over the other changes nothing on the
     * wire. The JSON body is passed through untouched. The server's reply is delivered as a String
     * inside BaseEntity, and a non-success HTTP status surfaces as an Observable error rather than
     * an emitted value.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadReport.do")
    Observable<BaseEntity<String>> postuploadReport(@Body RequestBody body);

    /**
     * Posts a JSON RequestBody to ChlHn/upOper.do. In this run of single-body uploads it is the
     * one path whose name does not begin with upload, so a search for upload endpoints can miss
     * it. The signature matches the neighbouring upload calls: a single opaque body, JSON
     * Content-Type and Accept headers, and a String payload in BaseEntity. Nothing in the method
     * identifies the student, so the caller's JSON must carry whatever identifiers the endpoint
     * expects.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/upOper.do")
    Observable<BaseEntity<String>> postSpecialWorkPhoto(@Body RequestBody body);

    /**
     * Posts a JSON RequestBody to ChlHn/uploadOther.do and emits the String payload wrapped in
     * BaseEntity. It closes the run of single-body upload calls, and a new upload type added here
     * would follow the same three annotations and parameter. The request goes out only when the
     * returned Observable is subscribed, so obtaining it without subscribing sends nothing.
     * Disposing the subscription before the reply arrives cancels the underlying HTTP call.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadOther.do")
    Observable<BaseEntity<String>> postOtherPhoto(@Body RequestBody body);

    //答题分享
    @FormUrlEncoded
    @POST("activity/theAnswerToShare.do")
    Observable<BaseEntity<Integer>> theAnswerToShare(@Field("contestId") String contestId,
                                                     @Field("contestAnswerId") String contestAnswerId,
                                                     @Field("shareChannels") int shareChannels);

    //奖品兑换
    @FormUrlEncoded
    @POST("activity/prizeChange.do")
    Observable<BaseEntity<List<RedPacketsDetailEntity>>> prizeChange(@Field("contestId") String contestId);

    //获取知识竞赛活动
    @FormUrlEncoded
    @POST("activity/getActivity_new.do")
    Observable<BaseEntity<KnowledgeContestEntity>> getKnowlodgeActivity(@Field("memberId") String memberId,
                                                                        @Field("areaCode") String areaCode,
                                                                        @Field("areaName") String areaName,
                                                                        @Field("deptId") String deptId,
                                                                        @Field("deptName") String deptName);

    //答题试题查询
    @FormUrlEncoded
    @POST("activity/getQuestions.do")
    Observable<BaseEntity<KnowledgeContestQuestionEntity>> getKnowlodgeQuestions(@Field("contestId") String contestId,
                                                                                 @Field("type") String type);

    //提交活动入口信息
    @FormUrlEncoded
    @POST("activity/submitInlet.do")
    Observable<BaseEntity<String>> submitInlet(@Field("memberId") String memberId,
                                               @Field("areaCode") String areaCode,
                                               @Field("areaName") String areaName,
                                               @Field("deptId") String deptId,
                                               @Field("deptName") String deptName);

    //获取活动信息
    @FormUrlEncoded
    @POST("activity/getActivity_2.do")
    Observable<BaseEntity<KnowledgeContestEntity>> getActivity_2(@Field("memberId") String memberId,
                                                                 @Field("contestId") String contestId);

    //答案解析
    @FormUrlEncoded
    @POST("activity/findByActivityAnwserDetile.do")
    Observable<BaseEntity<List<AnswerDetailEntity>>> getAnswerDetailInfo(@Field("contestId") String contestId);

    //获取行政地区信息
    @FormUrlEncoded
    @POST("activity/getAreas.do")
    Observable<BaseEntity<AreaInfoEntity>> getAreaInfo(@Field("memberId") String memberId);

    //提交答题
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("activity/submitQuestion.do")
    Observable<BaseEntity<String>> postKnowledgeAnwser(@Body RequestBody body);

    //练习内容查询
    @FormUrlEncoded
    @POST("activity/getPracticeQuestions.do")
    Observable<BaseEntity<KnowledgeContestQuestionEntity>> getPracticeQuestions(@Field("contestId") String contestId,
                                                                                @Field("type") String type);

    //练习已做情况查询
    @FormUrlEncoded
    @POST("activity/getPracticeAnswer.do")
    Observable<BaseEntity<PracticeAnswerEntity>> getPracticeAnswer(@Field("contestId") String contestId);

    /**
     * Posts a caller-built JSON RequestBody to activity/submitPracticeQuestion.do and returns a
     * String payload in BaseEntity. Practice answers go to this path rather than to
     * activity/submitQuestion.do, which postKnowledgeAnwser uses, so the two kinds of submission
     * reach different endpoints even though both take the same opaque body. Unlike
     * getPracticeQuestions and getPracticeAnswer, which send contestId as a form field, this
     * method has no contest parameter. Any contest identifier the server needs must therefore be
     * placed inside the JSON along with the answers.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("activity/submitPracticeQuestion.do")
    Observable<BaseEntity<String>> submitPracticeQuestion(@Body RequestBody body);

    //信息确认
    @FormUrlEncoded
    @POST("userInfo/update.do")
    Observable<BaseEntity<String>> notarize(@Field("type") String type,
                                            @Field("classStuId") String classStuId,
                                            @Field("stuName") String stuName,
                                            @Field("idNumber") String idNumber);

    //加载考试
    @FormUrlEncoded
    @POST("exam/loadExam.do")
    Observable<BaseEntity<ExamInfoEntity>> loadExam(@Field("examId") String examId,
                                                    @Field("examDetailId") String examDetailId,
                                                    @Field("serialNo") int serialNo,
                                                    @Field("quesAnswerS") String quesAnswerS);

    //获取手机验证码
    @FormUrlEncoded
    @POST("user/getMobileCode.do")
    Observable<BaseEntity<String>> getMobileCode(@Field("mobile") String mobile,
                                                 @Field("memberId") String memberId);

    //上传工作证明
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("ChlHn/uploadWorkingCertificate.do")
    Observable<BaseEntity<String>> postWorkingCertificate(@Body RequestBody body);
}
