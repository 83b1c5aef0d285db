/*
 * Carries an audit status code and the return cause text that goes with it, on top of BaseBean.
 * Both fields are public and also have plain getters and setters, so callers can use either.
 */
package com.talrodor.changshaanpei.entity;

import com.talrodor.changshaanpei.database.BaseBean;

public class AuditStatusEntity extends BaseBean {

    //审核状态0：未提交 1：待审核2：审核不通过 3：审核通过
    public int auditStatus;
    public String returnCause;
    
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getReturnCause() {
        return returnCause;
    }

    public void setReturnCause(String returnCause) {
        this.returnCause = returnCause;
    }
}
