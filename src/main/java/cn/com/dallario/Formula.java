/*
 * Holds one formula's data as plain fields with getters and setters: titles, an id, version,
 * priority and status numbers, the formula page path, and the texts and image paths for the
 * policy, expert, company, assessment and advert screens. HomeActivity reads every stored row
 * through DbUtils.findAll and keeps those whose flag is "true". It shows singleTitle and title in
 * each grid cell. On a tap it copies id, policyTitle, title, formulaPath, extendArea, adImagePath
 * and adLink into the Intent that opens DetailActivity. The tests save rows with saveOrUpdate and
 * read them back with findById, so id serves as the stored row's key.
 */
package cn.com.dallario;

/**
 * 计价公式
 * 
 */
public class Formula {

	/**
	 * Plain bean with no validation or derived values. String fields stay null and int fields stay
	 * 0 until set.
	 */
	private String title;

	private String code;
	/**
	 * HomeActivity puts this in a cell's chooseImageText1 and title in chooseText; the tests fill
	 * it with title's first character.
	 */
	private String singleTitle;
	
	/**
	 * An unset versions, priority or status reads as 0, the same as an explicit 0.
	 */
	private int versions; // 该版本的版本号
	private int priority; // 优先级
	private int status; // 数据状态的标识

	/**
	 * id is a String, so compare ids with equals(), not ==.
	 */
	private String id;
	
	/**
	 * The path is stored exactly as passed in; nothing here adds a host prefix.
	 */
	private String formulaPath;// html内容路径

		
	/**
	 * 政策解读
	 */
	private String policyTitle; // 政策文件名称
	/**
	 * The accessors keep this field's spelling, getPolicyCntroduce and setPolicyCntroduce, so
	 * renaming one means renaming all three.
	 */
	private String policyCntroduce;// 政策解读的介绍
	
	/**
	 * 专家介绍
	 */
	private String expertName;
	/**
	 * Image paths, like the other strings, are kept as given, with no format check.
	 */
	private String expertImagePath;
	private String expertEducation;
	private String expertSpecialty;
	private String expertIntroduce;
	
	
	/**
	 * 企业介绍
	 */
	private String companyName;
	private String companySpecialty;
	private String companyAdress;
	private String companyImagePath;
	private String companyIntroduce;
	/**
	 * 软件评估
	 */
	private String assessSoftname;
	private String assessIntroduce;
	
	/**
	 * 广告
	 */
	private String adName;
	private String adImagePath;
	/**
	 * Nothing here checks that the link parses as a URI; callers that build an Intent from it get
	 * whatever was stored.
	 */
	private String adLink;
	
	/**
	 * Sent to DetailActivity as the "extendArea" extra. The tests expect it on the settle_gist
	 * button after 适用, as in "适用  全国 | " followed by the policy title.
	 */
	private String extendArea; // 适用地区
	
	/**
	 * 专家 企业*
	 */
	private String flag;
	
	
	
	public String getTitle() {
		return title;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSingleTitle() {
		return singleTitle;
	}
	public void setSingleTitle(String singleTitle) {
		this.singleTitle = singleTitle;
	}
	public int getVersions() {
		return versions;
	}
	/**
	 * Sent as the "FormulaId" extra; the tests see it joined into service URLs such as
	 * policy20140921170704XJG2DJ.service.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setVersions(int versions) {
		this.versions = versions;
	}
	public String getFormulaPath() {
		return formulaPath;
	}
	public void setFormulaPath(String formulaPath) {
		this.formulaPath = formulaPath;
	}
	public String getPolicyTitle() {
		return policyTitle;
	}
	public void setPolicyTitle(String policyTitle) {
		this.policyTitle = policyTitle;
	}
	public String getPolicyCntroduce() {
		return policyCntroduce;
	}
	public void setPolicyCntroduce(String policyCntroduce) {
		this.policyCntroduce = policyCntroduce;
	}
	public String getExpertName() {
		return expertName;
	}
	public void setExpertName(String expertName) {
		this.expertName = expertName;
	}
	public String getExpertImagePath() {
		return expertImagePath;
	}
	public void setExpertImagePath(String expertImagePath) {
		
		this.expertImagePath = expertImagePath;
	}
	public String getExpertEducation() {
		return expertEducation;
	}
	public void setExpertEducation(String expertEducation) {
		this.expertEducation = expertEducation;
	}
	public String getExpertSpecialty() {
		return expertSpecialty;
	}
	public void setExpertSpecialty(String expertSpecialty) {
		this.expertSpecialty = expertSpecialty;
	}
	public String getExpertIntroduce() {
		return expertIntroduce;
	}
	public void setExpertIntroduce(String expertIntroduce) {
		this.expertIntroduce = expertIntroduce;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCompanySpecialty() {
		return companySpecialty;
	}
	/**
	 * flag's accessors sit among the company accessors but belong to the field marked 专家 企业.
	 */
	public String getFlag() {
		return flag;
	}
	/**
	 * Only the exact string "true" marks a favourite: HomeActivity tests "true".equals(getFlag()),
	 * so null, "TRUE" or "false" all keep the row off the home grid.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setCompanySpecialty(String companySpecialty) {
		this.companySpecialty = companySpecialty;
	}
	public String getCompanyAdress() {
		return companyAdress;
	}
	public void setCompanyAdress(String companyAdress) {
		this.companyAdress = companyAdress;
	}
	public String getCompanyImagePath() {
		return companyImagePath;
	}
	public void setCompanyImagePath(String companyImagePath) {
		this.companyImagePath = companyImagePath;
	}
	public String getCompanyIntroduce() {
		return companyIntroduce;
	}
	public void setCompanyIntroduce(String companyIntroduce) {
		this.companyIntroduce = companyIntroduce;
	}
	public String getAssessSoftname() {
		return assessSoftname;
	}
	public void setAssessSoftname(String assessSoftname) {
		this.assessSoftname = assessSoftname;
	}
	public String getAssessIntroduce() {
		return assessIntroduce;
	}
	public void setAssessIntroduce(String assessIntroduce) {
		this.assessIntroduce = assessIntroduce;
	}
	public String getAdName() {
		return adName;
	}
	public void setAdName(String adName) {
		this.adName = adName;
	}
	public String getAdImagePath() {
		return adImagePath;
	}
	/**
	 * The tests expect DprocessActivity to download this URL and draw it into settle_accounts2.
	 */
	public void setAdImagePath(String adImagePath) {
		this.adImagePath = adImagePath;
	}
	public String getAdLink() {
		return adLink;
	}
	/**
	 * When the link is empty, the tests expect a click on the process screen's advert to start
	 * nothing; otherwise it starts an ACTION_VIEW Intent for this URI.
	 */
	public void setAdLink(String adLink) {
		this.adLink = adLink;
	}
	public String getExtendArea() {
		return extendArea;
	}
	public void setExtendArea(String extendArea) {
		this.extendArea = extendArea;
	}
	
}
