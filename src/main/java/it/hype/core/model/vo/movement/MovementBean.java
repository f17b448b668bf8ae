/*
 * Gson-facing counterpart of Movement, where every field is marked @Expose, so a Gson instance set
 * to exclude unannotated fields still writes and reads them. The Movement constructor copies the
 * source fields across and turns Merchant into MerchantBean. Movement(MovementBean) rebuilds the
 * model and recomputes its display strings. Fields with no counterpart here, such as
 * imagePreviewUri, mobileNumber and the formatted strings, are dropped on the way through.
 */
package it.hype.core.model.vo.movement;

import com.google.gson.annotations.Expose;

import it.hype.core.model.vo.category.Category;
import it.hype.core.model.vo.merchant.MerchantBean;

import java.math.BigDecimal;

public class MovementBean {

    /**
     * The field set mirrors Movement's stored source values by name, so a new field survives
     * conversion only if both conversion constructors copy it.
     */
    @Expose
    private Long id;
    @Expose
    private String title;
    @Expose
    private String type;
    @Expose
    private String subType;
    @Expose
    private BigDecimal amount;
    /**
     * Category is held by reference; the conversion constructors pass the same Category object
     * between the models rather than copying it.
     */
    @Expose
    private Category category;
    @Expose
    private String memo;
    /**
     * date and dateContab are epoch milliseconds already parsed by Movement, possibly -1 for a
     * missing source date.
     */
    @Expose
    private Long date;
    @Expose
    private Long dateContab;
    @Expose
    private String causal;
    @Expose
    private String reference;
    /**
     * Stored as a MerchantBean; the Movement constructor converts with new MerchantBean(merchant),
     * and Movement converts back with new Merchant(bean).
     */
    @Expose
    private MerchantBean merchant;
    @Expose
    private String image;
    @Expose
    private String cro;
    @Expose
    private Boolean accounted;
    @Expose
    private String p2pType;
    @Expose
    private String pdfUrl;
    @Expose
    private String mateFirstName;
    @Expose
    private String mateLastName;
    @Expose
    private String valueP2P;
    @Expose
    private String detailUrl;

    /**
     * Create a {@link MovementBean} Bean from {@link Movement} model.
     *
     * @param item
     *        the {@link Movement} model.
     */
    public MovementBean(Movement item) {
        // A plain field copy with no derivation. reference is copied even when null, whereas
        // Movement(MovementBean) skips a null reference; the order of the setter calls does not
        // matter because each setter only assigns.
        setId(item.getId());
        setTitle(item.getTitle());
        setType(item.getType());
        setSubType(item.getSubType());
        setAmount(item.getAmount());
        setMemo(item.getMemo());
        if (item.getCategory() != null)
            setCategory(item.getCategory());
        setDate(item.getDate());
        setDateContab(item.getDateContab());
        setCausal(item.getCausal());
        setImage(item.getImage());
        setAccounted(item.getAccounted());
        setReference(item.getReference());
        setP2pType(item.getP2pType());
        // A null merchant is skipped, leaving the bean's merchant null.
        if (item.getMerchant() != null)
            setMerchant(new MerchantBean(item.getMerchant()));
        setMateFirstName(item.getMateFirstName());
        setMateLastName(item.getMateLastName());
        setValueP2P(item.getValueP2P());
        setCro(item.getCro());
        setPdfUrl(item.getPdfUrl());
        setDetailUrl(item.getDetailUrl());
    }

    /**
     * Leaves every field null, for callers that fill it through the setters.
     */
    public MovementBean() {
    }

    /**
     * @return The id
     */
    public Long getId() {
	return id;
    }

    /**
     * @param id
     *            The id
     */
    public void setId(Long id) {
	this.id = id;
    }

    /**
     * @return The title
     */
    public String getTitle() {
	return title;
    }

    /**
     * @param title
     *            The title
     */
    public void setTitle(String title) {
	this.title = title;
    }

    /**
     * @return The type
     */
    public String getType() {
	return type;
    }

    /**
     * @param type
     *            The type
     */
    public void setType(String type) {
	this.type = type;
    }

    /**
     * @return The subType
     */
    public String getSubType() {
	return subType;
    }

    /**
     * @param subType
     *            The sub type
     */
    public void setSubType(String subType) {
	this.subType = subType;
    }

    /**
     * @return The amount
     */
    public BigDecimal getAmount() {
	return amount;
    }

    /**
     * @param amount
     *            The amount
     */
    public void setAmount(BigDecimal amount) {
	this.amount = amount;
    }

    /**
     * @return The category
     */
    public Category getCategory() {
	return category;
    }

    /**
     * @param category
     *            The category
     */
    public void setCategory(Category category) {
	this.category = category;
    }

    /**
     * @return The date
     */
    public Long getDate() {
	return date;
    }

    /**
     * @param date
     *            The date
     */
    public void setDate(Long date) {
	this.date = date;
    }

    /**
     * @return The causal
     */
    public String getCausal() {
	return causal;
    }

    /**
     * @param causal
     *            The causal
     */
    public void setCausal(String causal) {
	this.causal = causal;
    }

    /**
     * @return The image
     */
    public String getImage() {
	return image;
    }

    /**
     * @param image
     *            The image
     */
    public void setImage(String image) {
	this.image = image;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCro() {
        return cro;
    }

    public void setCro(String cro) {
        this.cro = cro;
    }

    /**
     * accounted comes only from MovementBean sources; Movement's element constructors leave it
     * null, so a bean built from such a movement carries null.
     */
    public void setAccounted(Boolean accounted) {
	this.accounted = accounted;
    }

    /**
     * @return The accounted
     */
    public Boolean getAccounted() {
	return accounted;
    }

    /**
     * @return The reference.
     */
    public String getReference() {
	return reference;
    }

    /**
     * @param reference
     *        the reference to set.
     */
    public void setReference(String reference) {
	this.reference = reference;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * @return The p2pType
     */
    public String getP2pType() {
	return p2pType;
    }

    /**
     * @param p2pType
     *            The p2p_type
     */
    public void setP2pType(String p2pType) {
	this.p2pType = p2pType;
    }

    /**
     * @return The merchant
     */
    public MerchantBean getMerchant() {
	return merchant;
    }

    /**
     * @param merchant
     *            The merchant
     */
    public void setMerchant(MerchantBean merchant) {
	this.merchant = merchant;
    }

    /**
     * Accounting date in epoch milliseconds, copied as is from Movement.
     */
    public Long getDateContab() {
        return dateContab;
    }

    public void setDateContab(Long dateContab) {
        this.dateContab = dateContab;
    }

    public String getMateFirstName() {
        return mateFirstName;
    }

    public void setMateFirstName(String mateFirstName) {
        this.mateFirstName = mateFirstName;
    }

    public String getMateLastName() {
        return mateLastName;
    }

    public void setMateLastName(String mateLastName) {
        this.mateLastName = mateLastName;
    }

    /**
     * valueP2P is only carried between bean and model; neither element-based Movement constructor
     * sets it.
     */
    public String getValueP2P() {
        return valueP2P;
    }

    public void setValueP2P(String valueP2P) {
        this.valueP2P = valueP2P;
    }

    /**
     * detailUrl is copied in both directions; Movement's V2 constructor does not set it, so beans
     * built from such a movement carry null.
     */
    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
