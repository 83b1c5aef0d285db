/*
 * Runs a session of face liveness actions one at a time. setSessionTypes fixes the ordered action
 * list and the first current type, and it has to run before frames arrive, since processFrame
 * switches on currentType and reads sessionTypes. Each frame is checked by the SDK for the current
 * action, pose data goes to the view callback, and a pass is recorded in actionResults. The caller
 * then steps through the list with isCurrentActionPassed, hasNextAction and moveToNextAction. One
 * startTime clock serves both the overall isTimeout and the six-second isActionTimedOut, and a
 * timed-out action can be swapped by pickReplacementAction.
 */
package com.baidu.idl.face.platform.liveness;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.main.facesdk.model.BDFaceActionInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class LivenessActionChecker {

    /**
     * Zero-based position in sessionTypes; it changes only in moveToNextAction (non-retry) and
     * reset, so after a replacement it can point at a different type than currentType until the
     * next move.
     */
    private volatile int currentIndex = 0;
    /**
     * The action being checked now; stays null until setSessionTypes or reset assigns it, and
     * processFrame switches on it.
     */
    private volatile LivenessTypeEnum currentType = null;
    /**
     * Pass flag per session type; a missing key reads as not passed in isCurrentActionPassed,
     * while areAllActionsPassed only looks at keys present.
     */
    private HashMap<LivenessTypeEnum, Boolean> actionResults = new HashMap<LivenessTypeEnum, Boolean>();
    /**
     * The list passed to setSessionTypes, kept by reference, so the removals and additions made in
     * pickReplacementAction change the caller's list too.
     */
    private List<LivenessTypeEnum> sessionTypes;
    /**
     * Pool of selected types not yet used in this session; null means it will be rebuilt from
     * selectedTypes on the next replacement.
     */
    private List<LivenessTypeEnum> remainingTypes;
    private long lastFaceId = -1;
    /**
     * Set on the first frame after a clear and cleared again when an action or the whole session
     * passes, or on reset.
     */
    private long stateStartTime = 0;

    /**
     * startTime can be assigned here even though it is declared further down, because field
     * initializers run before the constructor body.
     */
    public LivenessActionChecker() {
        currentIndex = 0;
        startTime = 0;
    }

    protected int getStepNumber() {
        return currentIndex + 1;
    }

    public void processFrame(FaceExtInfo faceExtInfo, BDFaceImageInstance faceSdkImage,
                      boolean isClip, ILivenessViewCallback livenessViewCallback) {
        // Recorded before the null check below, so a frame without face data still starts this
        // clock.
        if (stateStartTime == 0) stateStartTime = System.currentTimeMillis();
        BDFaceActionInfo bdFaceActionInfo = null;
        // Read only for the mirror setting used by the left and right turns.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        if (faceExtInfo == null) {
            return;
        }
        if (faceExtInfo.getFaceId() != lastFaceId) {
            lastFaceId = faceExtInfo.getFaceId();
        }

        // Each case names one SDK action type for the frame and forwards the returned info to the
        // view; a type with no case leaves bdFaceActionInfo null.
        switch (currentType) {
            case Eye:
                bdFaceActionInfo = FaceSDKManager.getInstance().a(
                        BDFaceSDKCommon.BDFaceActionLiveType.BDFace_ACTION_LIVE_BLINK,
                        faceSdkImage, faceExtInfo, isClip);
                dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                break;
            case Mouth:
                bdFaceActionInfo = FaceSDKManager.getInstance().a(
                        BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_OPEN_MOUTH,
                        faceSdkImage, faceExtInfo, isClip);
                dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                break;
            case HeadUp:
                bdFaceActionInfo = FaceSDKManager.getInstance().a(
                        BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_LOOK_UP,
                        faceSdkImage, faceExtInfo, isClip);
                dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                break;
            case HeadDown:
                bdFaceActionInfo = FaceSDKManager.getInstance().a(
                        BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_NOD,
                        faceSdkImage, faceExtInfo, isClip);
                dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                break;
            case HeadLeft:
                // A mirror setting of 1 checks the SDK turn of the same name; any other value
                // checks the opposite turn, and HeadRight below is swapped the same way.
                if (config.getIsMirror() == 1) {
                    bdFaceActionInfo = FaceSDKManager.getInstance().a(
                            BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_LEFT,
                            faceSdkImage, faceExtInfo, isClip);
                    dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                } else {
                    bdFaceActionInfo = FaceSDKManager.getInstance().a(
                            BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_RIGHT,
                            faceSdkImage, faceExtInfo, isClip);
                    dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                }
                break;
            case HeadRight:
                if (config.getIsMirror() == 1) {
                    bdFaceActionInfo = FaceSDKManager.getInstance().a(
                            BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_RIGHT,
                            faceSdkImage, faceExtInfo, isClip);
                    dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                } else {
                    bdFaceActionInfo = FaceSDKManager.getInstance().a(
                            BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_TURN_LEFT,
                            faceSdkImage, faceExtInfo, isClip);
                    dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                }
                break;
            case HeadShake:
                bdFaceActionInfo = FaceSDKManager.getInstance().a(
                        BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_SHAKE_HEAD,
                        faceSdkImage, faceExtInfo, isClip);
                dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                break;
            case HeadUpDown:
                bdFaceActionInfo = FaceSDKManager.getInstance().a(
                        BDFaceSDKCommon.BDFaceActionLiveType.BDFACE_ACTION_LIVE_UP_DOWN,
                        faceSdkImage, faceExtInfo, isClip);
                dispatchActionInfo(currentType, bdFaceActionInfo, livenessViewCallback);
                break;
            default:
                break;
        }

        // Nothing is recorded when the type had no case or the SDK gave no result for this frame.
        if (bdFaceActionInfo == null) {
            return;
        }

        // Entries are seeded false by resetActionResults and pickReplacementAction, so this first
        // branch fires only for a type with no entry, and it records whatever this frame detected. After
        // that, only the current type can change, and only to true, so a passed action stays
        // passed until reset.
        if (sessionTypes.contains(LivenessTypeEnum.Eye)
                && !actionResults.containsKey(LivenessTypeEnum.Eye)) {
            actionResults.put(LivenessTypeEnum.Eye, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.Eye && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.Eye, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.Mouth)
                && !actionResults.containsKey(LivenessTypeEnum.Mouth)) {
            actionResults.put(LivenessTypeEnum.Mouth, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.Mouth && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.Mouth, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.HeadUp)
                && !actionResults.containsKey(LivenessTypeEnum.HeadUp)) {
            actionResults.put(LivenessTypeEnum.HeadUp, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.HeadUp && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.HeadUp, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.HeadDown)
                && !actionResults.containsKey(LivenessTypeEnum.HeadDown)) {
            actionResults.put(LivenessTypeEnum.HeadDown, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.HeadDown && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.HeadDown, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.HeadLeft)
                && !actionResults.containsKey(LivenessTypeEnum.HeadLeft)) {
            actionResults.put(LivenessTypeEnum.HeadLeft, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.HeadLeft && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.HeadLeft, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.HeadRight)
                && !actionResults.containsKey(LivenessTypeEnum.HeadRight)) {
            actionResults.put(LivenessTypeEnum.HeadRight, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.HeadRight && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.HeadRight, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.HeadShake)
                && !actionResults.containsKey(LivenessTypeEnum.HeadShake)) {
            actionResults.put(LivenessTypeEnum.HeadShake, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.HeadShake && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.HeadShake, bdFaceActionInfo.isExist == 1);
        }

        if (sessionTypes.contains(LivenessTypeEnum.HeadUpDown)
                && !actionResults.containsKey(LivenessTypeEnum.HeadUpDown)) {
            actionResults.put(LivenessTypeEnum.HeadUpDown, bdFaceActionInfo.isExist == 1);
        } else if (currentType == LivenessTypeEnum.HeadUpDown && bdFaceActionInfo.isExist == 1) {
            actionResults.put(LivenessTypeEnum.HeadUpDown, bdFaceActionInfo.isExist == 1);
        }
    }

    /**
     * Builds one ActionLiveInfo per frame for the requested type (not the mirrored SDK action), so
     * the values for left and right keep their sign whatever the mirror setting.
     */
    private void dispatchActionInfo(LivenessTypeEnum type, BDFaceActionInfo bdFaceActionInfo,
                             ILivenessViewCallback livenessViewCallback) {

        // With no SDK result or no view to notify there is nothing to send.
        if (bdFaceActionInfo == null || livenessViewCallback == null) return;

        ActionLiveInfo actionLiveInfo = new ActionLiveInfo();
        actionLiveInfo.a(type);
        actionLiveInfo.a(bdFaceActionInfo.isExist);

        // Both are zero for every type except HeadShake, which overrides them with 8 and -8 below.
        actionLiveInfo.c(0.0F);
        actionLiveInfo.d(0.0F);

        // Exactly one of the following blocks matches a known type, so the callback fires once per
        // call; eye and mouth carry zeros instead of pose angles.
        if (type == LivenessTypeEnum.Eye || type == LivenessTypeEnum.Mouth) {
            actionLiveInfo.b(0.0F);
            actionLiveInfo.a(0.0F);
            actionLiveInfo.e(0.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

        // Left and right turns pass the yaw pair, original first to b and current to a, with 15
        // and -15 given to e.
        if (type == LivenessTypeEnum.HeadLeft) {
            actionLiveInfo.b(bdFaceActionInfo.originYaw);
            actionLiveInfo.a(bdFaceActionInfo.currentYaw);
            actionLiveInfo.e(15.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

        if (type == LivenessTypeEnum.HeadRight) {
            actionLiveInfo.b(bdFaceActionInfo.originYaw);
            actionLiveInfo.a(bdFaceActionInfo.currentYaw);
            actionLiveInfo.e(-15.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

        // Shaking also passes the yaw pair but gives 0 to e and a symmetric 8 and -8 to c and d.
        if (type == LivenessTypeEnum.HeadShake) {
            actionLiveInfo.b(bdFaceActionInfo.originYaw);
            actionLiveInfo.a(bdFaceActionInfo.currentYaw);
            actionLiveInfo.e(0.0F);
            actionLiveInfo.c(8.0F);
            actionLiveInfo.d(-8.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

        // Up, down and up-down pass the pitch pair instead, with 8, -8 and -4 given to e
        // respectively.
        if (type == LivenessTypeEnum.HeadUp) {
            actionLiveInfo.b(bdFaceActionInfo.originPitch);
            actionLiveInfo.a(bdFaceActionInfo.currentPitch);
            actionLiveInfo.e(8.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

        if (type == LivenessTypeEnum.HeadDown) {
            actionLiveInfo.b(bdFaceActionInfo.originPitch);
            actionLiveInfo.a(bdFaceActionInfo.currentPitch);
            actionLiveInfo.e(-8.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

        if (type == LivenessTypeEnum.HeadUpDown) {
            actionLiveInfo.b(bdFaceActionInfo.originPitch);
            actionLiveInfo.a(bdFaceActionInfo.currentPitch);
            actionLiveInfo.e(-4.0F);
            livenessViewCallback.setActionInfo(actionLiveInfo);
        }

    }

    /**
     * A null or empty list is ignored and leaves the previous session in place.
     */
    public void setSessionTypes(List<LivenessTypeEnum> types) {
        if (types == null || types.size() <= 0) {
            return;
        }
        sessionTypes = types;
        // Starts on the first listed type and seeds every listed type as not passed; currentIndex
        // is not changed here.
        currentType = sessionTypes.get(0);
        resetActionResults();
    }

    /**
     * Captured when the checker is constructed and used only as the source pool for replacement
     * actions.
     */
    private List<LivenessTypeEnum> selectedTypes = FaceSDKManager.getInstance().getFaceConfig().getSelectedLivenessTypeList();

    // Swaps the current action for a random selected action not yet in the session.
    private void pickReplacementAction() {
        // Without a session there is nothing to replace.
        if (sessionTypes == null) return;
        if (remainingTypes == null) {
            remainingTypes = new ArrayList<LivenessTypeEnum>(selectedTypes);
        }
        // remainingTypes is built from the selected list on first use after construction or reset,
        // and then only shrinks: types already in
        // the session are pruned here, and a type swapped out of the session is not added back.
        remainingTypes.removeAll(sessionTypes);
        // When every selected type is already in the session, nothing is swapped, yet
        // isActionTimedOut still reports the timeout.
        if (remainingTypes.isEmpty()) return;

        // Example: session [Eye, Mouth, HeadUp] at index 0 with pool [HeadLeft, HeadShake] becomes
        // [Mouth, HeadUp, HeadLeft or HeadShake]; Eye loses its result entry, and the new type is
        // seeded false.
        actionResults.remove(getCurrentType());
        // Removing by index shifts the later types down, so currentIndex now holds the type that
        // followed; moveToNextAction(true) then reads it without advancing.
        sessionTypes.remove(currentIndex);
        // One type is drawn from the pool by FaceConfig.getRandomList and appended at the end of
        // the session.
        LivenessTypeEnum replacement = FaceConfig.getRandomList(remainingTypes, 1).get(0);
        sessionTypes.add(replacement);
        actionResults.put(replacement, false);
    }

    /**
     * Relies on sessionTypes having been set; duplicate types in the list share one entry.
     */
    private void resetActionResults() {
        actionResults.clear();
        for (int i = 0; i < sessionTypes.size(); i++) {
            actionResults.put(sessionTypes.get(i), false);
        }
    }

    /**
     * Start of the running clock in milliseconds; zero means not started, and the first timeout
     * check to run sets it.
     */
    private long startTime = 0;

    /**
     * Example: with a course time of 10000, a start at 1000 and a check at 11500, the elapsed
     * 10500 exceeds 10000 and the call returns true.
     */
    public boolean isTimeout(FaceConfig config) {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - startTime > config.getTimeLivenessCourse();
    }

    /**
     * With retry the current index must still be valid; otherwise a following index must exist.
     * For three types at index 2, retry gives true and non-retry gives false.
     */
    protected boolean hasNextAction(boolean retry) {
        if (retry) {
            return currentIndex < sessionTypes.size();
        }
        return (currentIndex + 1) < sessionTypes.size();
    }

    /**
     * Maps the current action to the status the caller shows; null before any session is set.
     */
    protected FaceStatusNewEnum getActionStatus() {
        if (currentType == null) {
            return null;
        }

        switch (currentType) {
            case Eye:
                return FaceStatusNewEnum.FaceLivenessActionTypeLiveEye;
            case Mouth:
                return FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth;
            case HeadUp:
                return FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp;
            case HeadDown:
                return FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown;
            case HeadLeft:
                return FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft;
            case HeadRight:
                return FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight;
            case HeadShake:
                return FaceStatusNewEnum.FaceLivenessActionTypeLiveYaw;
            case HeadUpDown:
                return FaceStatusNewEnum.FaceLivenessActionTypeLivePitch;
            default:
                return null;
        }
    }

    /**
     * Without retry the index advances, so the caller must have checked hasNextAction(false) or
     * get throws for an index past the end.
     */
    protected void moveToNextAction(boolean retry) {
        if (!retry) {
            currentIndex++;
        }
        currentType = sessionTypes.get(currentIndex);
        // Restarts both the per-action and the overall clock for the new action.
        startTime = 0;
    }

    public LivenessTypeEnum getCurrentType() {
        return currentType;
    }

    // After 6 seconds on one action, replace it and report the timeout.
    public boolean isActionTimedOut() {
        // Shares startTime with isTimeout, so whichever check runs first starts the clock.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        // startTime is not cleared here, so once past 6000 ms every later call replaces again and
        // returns true until moveToNextAction, resetStartTime or reset clears it.
        if (System.currentTimeMillis() - startTime > 6000) {
            pickReplacementAction();
            return true;
        }
        return false;
    }

    protected boolean isCurrentActionPassed() {
        // The containsKey check keeps a type without an entry, such as one swapped out, from
        // unboxing a null.
        boolean result = actionResults.containsKey(currentType) ? actionResults.get(currentType) : false;
        if (result) {
            stateStartTime = 0;
        }
        return result;
    }

    /**
     * An empty map counts as all passed; types swapped out by pickReplacementAction no longer have
     * entries and so are not required.
     */
    protected boolean areAllActionsPassed() {
        boolean result = true;
        // Stops at the first entry still false.
        for (Map.Entry<LivenessTypeEnum, Boolean> entry : actionResults.entrySet()) {
            if (!entry.getValue()) {
                result = false;
                LivenessTypeEnum lt = entry.getKey();
                String name = lt.name();
                break;
            }
        }
        // Clearing stateStartTime lets the next processFrame call start it again.
        if (result) {
            stateStartTime = 0;
        }
        return result;
    }

    /**
     * Rewinds to the first action of the current list, which may already include replacement
     * types, and clears every result and clock.
     */
    public void reset() {
        currentIndex = 0;
        // Requires setSessionTypes to have run, since the results are rebuilt from sessionTypes.
        resetActionResults();

        if (sessionTypes != null && currentIndex < sessionTypes.size()) {
            currentType = sessionTypes.get(currentIndex);
        }
        startTime = 0;
        stateStartTime = 0;
        // Dropping the pool makes the next replacement rebuild it from selectedTypes, so types
        // swapped out earlier become available again.
        if (remainingTypes != null) {
            remainingTypes.clear();
            remainingTypes = null;
        }
    }

    /**
     * Restarts only the shared clock, keeping the current action and its results.
     */
    protected void resetStartTime() {
        startTime = 0;
    }
}
