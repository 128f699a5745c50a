/*
 * Serializable holder for one borrower record: identity, employment, three contact slots,
 * ID-document images and audit fields, each kept in a private field behind a plain setter and
 * getter. All dates and times are plain strings, so nothing here parses or checks them. The
 * getters handle null in two ways: some return "" when the field was never set, others return the
 * raw value. Callers of getId, getCityId, getCityName, getCompanyId, the contact name and mobile
 * getters, getAgreementImg and every audit, remark and create-time getter must therefore check for
 * null.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class BankBorrowerBase implements Serializable {

    /**
     * Pattern strings for the createTime and auditTime fields. Those fields are stored as strings,
     * so these patterns only matter to code that formats or parses the values elsewhere.
     */
    public static final String FORMAT_CREATE_TIME = "yyyy-MM-dd hh:mm:ss";
    public static final String FORMAT_AUDIT_TIME = "yyyy-MM-dd hh:mm:ss";
    /**
     * Date-only pattern for entryTime, so a value has the shape year-month-day with no time part.
     */
    public static final String FORMAT_ENTRY_TIME = "yyyy-MM-dd";


    /**
     * Human-readable label for the record type as a whole, alongside the per-field labels below.
     */
    public static final String TABLE_ALIAS = "BankBorrowerBase";

    /**
     * One display label per field, in the same order as the fields. The contactsRel fields have no
     * label. The audit status label also records the codes that auditStatus carries: 1 not
     * audited, 2 passed, 3 not passed.
     */
    public static final String ALIAS_ID = "主键ID";
    public static final String ALIAS_NAME = "姓名";
    public static final String ALIAS_MOBILE = "手机号";
    public static final String ALIAS_ID_CARD = "身份证号码";
    public static final String ALIAS_CITY_ID = "所在城市id";
    public static final String ALIAS_CITY_NAME = "城市名称";
    public static final String ALIAS_COMPANY_ID = "公司id";
    public static final String ALIAS_COMPANY_NAME = "公司名称";
    public static final String ALIAS_FACTORY = "厂区";
    public static final String ALIAS_DEPT = "部门";
    public static final String ALIAS_BELTLINE = "生成线";
    public static final String ALIAS_EMPNO = "工号";
    public static final String ALIAS_ENTRY_TIME = "入职日期";
    public static final String ALIAS_SALARY = "工资水平";
    public static final String ALIAS_CONTACTS_NAME1 = "联系人姓名1";
    public static final String ALIAS_CONTACTS_MOBILE1 = "联系人手机号1";
    public static final String ALIAS_CONTACTS_NAME2 = "联系人姓名2";
    public static final String ALIAS_CONTACTS_MOBILE2 = "联系人手机号2";
    public static final String ALIAS_CONTACTS_NAME3 = "联系人姓名3";
    public static final String ALIAS_CONTACTS_MOBILE3 = "联系人手机号3";
    public static final String ALIAS_ID_CARD_FRONT_IMG = "身份证正面照";
    public static final String ALIAS_ID_CARD_BACK_IMG = "身份证背面照";
    public static final String ALIAS_HELD_ID_CARD_IMG = "手持身份证照片";
    public static final String ALIAS_AGREEMENT_IMG = "合同照片";
    public static final String ALIAS_AUDIT_BY = "审核人";
    public static final String ALIAS_AUDIT_STATUS = "审核状态（1，未审核；2，通过；3，不通过）";
    public static final String ALIAS_AUDIT_TIME = "审核时间";
    public static final String ALIAS_REMARK = "备注";
    public static final String ALIAS_CREATE_TIME = "创建时间";
    /**
     * Fixed serial version, so instances serialized by an earlier build still deserialize after
     * recompiling. Changing it makes stored or passed-along instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /**
     * Returns "" instead of null, as getContactsRel2 and getContactsRel3 do. The matching contact
     * name and mobile getters return the raw field, so an unset contactsName1 reads as null while
     * an unset contactsRel1 reads as "".
     */
    public String getContactsRel1() {
        return contactsRel1 == null ? "" : contactsRel1;
    }

    public void setContactsRel1(String contactsRel1) {
        this.contactsRel1 = contactsRel1;
    }

    private String contactsRel1;

    public String getContactsRel2() {
        return contactsRel2 == null ? "" : contactsRel2;
    }

    public void setContactsRel2(String contactsRel2) {
        this.contactsRel2 = contactsRel2;
    }

    private String contactsRel2;

    public String getContactsRel3() {
        return contactsRel3 == null ? "" : contactsRel3;
    }

    public void setContactsRel3(String contactsRel3) {
        this.contactsRel3 = contactsRel3;
    }

    private String contactsRel3;


    /**
     * A boxed Long, so it stays null until setId is called and getId returns null rather than 0.
     * Unboxing it into a long or using it in arithmetic before it is set throws
     * NullPointerException.
     */
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null-safe: an unset name reads as "", so a caller can call length() or equals on the result
     * without a check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    private String idCard;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    /**
     * Unlike name and mobile, cityId, cityName and companyId have no "" fallback, so their getters
     * can return null.
     */
    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return this.cityId;
    }

    private String cityName;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }

    private String companyId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    private String companyName;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Gets the "" fallback even though getCompanyId beside it does not, so a record can show an
     * empty company name while its id is null.
     */
    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    private String factory;

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getFactory() {
        return factory == null ? "" : factory;
    }

    private String dept;

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDept() {
        return dept == null ? "" : dept;
    }

    private String beltline;

    public void setBeltline(String beltline) {
        this.beltline = beltline;
    }

    public String getBeltline() {
        return beltline == null ? "" : beltline;
    }

    private String empno;

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getEmpno() {
        return empno == null ? "" : empno;
    }

    /**
     * Kept as text in the shape given by FORMAT_ENTRY_TIME. The getter returns "" when unset, so
     * an empty string, not null, means no date.
     */
    private String entryTime;

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryTime() {
        return entryTime == null ? "" : entryTime;
    }

    /**
     * Salary is stored as text, not a number. Any numeric use has to parse it, and the getter
     * returns "" when the field is unset.
     */
    private String salary;

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalary() {
        return salary == null ? "" : salary;
    }

    /**
     * The three name and mobile slots return their raw values, so any slot never set reads as
     * null; check each slot before display or comparison.
     */
    private String contactsName1;

    public void setContactsName1(String contactsName1) {
        this.contactsName1 = contactsName1;
    }

    public String getContactsName1() {
        return this.contactsName1;
    }

    private String contactsMobile1;

    public void setContactsMobile1(String contactsMobile1) {
        this.contactsMobile1 = contactsMobile1;
    }

    public String getContactsMobile1() {
        return this.contactsMobile1;
    }

    private String contactsName2;

    public void setContactsName2(String contactsName2) {
        this.contactsName2 = contactsName2;
    }

    public String getContactsName2() {
        return this.contactsName2;
    }

    private String contactsMobile2;

    public void setContactsMobile2(String contactsMobile2) {
        this.contactsMobile2 = contactsMobile2;
    }

    public String getContactsMobile2() {
        return this.contactsMobile2;
    }

    private String contactsName3;

    public void setContactsName3(String contactsName3) {
        this.contactsName3 = contactsName3;
    }

    public String getContactsName3() {
        return this.contactsName3;
    }

    private String contactsMobile3;

    public void setContactsMobile3(String contactsMobile3) {
        this.contactsMobile3 = contactsMobile3;
    }

    public String getContactsMobile3() {
        return this.contactsMobile3;
    }

    /**
     * 身份证正面照
     */
    private String idCardFrontImg;

    /**
     * 设置身份证正面照
     */
    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    /**
     * 获取身份证正面照
     */
    public String getIdCardFrontImg() {
        // The front, back and held ID-card image getters turn null into "", but getAgreementImg
        // below does not.
        return idCardFrontImg == null ? "" : idCardFrontImg;
    }

    /**
     * 身份证背面照
     */
    private String idCardBackImg;

    /**
     * 设置身份证背面照
     */
    public void setIdCardBackImg(String idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    /**
     * 获取身份证背面照
     */
    public String getIdCardBackImg() {
        return idCardBackImg == null ? "" : idCardBackImg;
    }

    /**
     * 手持身份证照
     */
    private String heldIdCardImg;

    /**
     * 设置手持身份证照
     */
    public void setHeldIdCardImg(String heldIdCardImg) {
        this.heldIdCardImg = heldIdCardImg;
    }

    /**
     * 获取手持身份证照
     */
    public String getHeldIdCardImg() {
        return heldIdCardImg == null ? "" : heldIdCardImg;
    }

    /**
     * 合同照片
     */
    private String agreementImg;

    /**
     * 设置合同照片
     */
    public void setAgreementImg(String agreementImg) {
        this.agreementImg = agreementImg;
    }

    /**
     * 获取合同照片
     */
    public String getAgreementImg() {
        // No fallback here: an unset agreement image returns null, unlike the other three image
        // getters.
        return agreementImg;
    }

    private String auditBy;

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public String getAuditBy() {
        return auditBy;
    }

    /**
     * Status code kept as a string, using the values listed in ALIAS_AUDIT_STATUS, for example "2"
     * for passed. Nothing here checks that the value is one of those codes.
     */
    private String auditStatus;

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * Text time, expected in the FORMAT_AUDIT_TIME shape. The getter returns null when unset.
     */
    private String auditTime;

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Text time, expected in the FORMAT_CREATE_TIME shape. Like the other audit-side fields, it
     * has no "" fallback.
     */
    private String createTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

}
