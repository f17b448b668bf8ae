/*
 * Builds the app's movement model from three inputs, MovementElement, MovementBean and
 * MovementElementV2, and exposes it through getters and setters. Each constructor copies the
 * source fields and turns string dates into epoch milliseconds with getDateTime, or takes them as
 * already converted from the bean. It then derives amountFormatted and either titleFormatted or
 * p2pTitleFormatted from the copied values. The derived strings are computed only in the
 * constructors, so later setter calls leave them unchanged. MovementBean converts the model back
 * for Gson, and compareTo orders movements by whether p2pType is present, then by id.
 */
package it.hype.core.model.vo.movement;

import android.text.TextUtils;

import it.hype.core.generics.HypeLocaleKt;
import it.hype.core.generics.ModelUtil;
import it.hype.core.generics.ModelUtilKt;
import it.hype.core.model.vo.category.Category;
import it.hype.core.model.vo.merchant.Merchant;
import it.hype.core.model.vo.merchant.MerchantBean;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Movement {

    /**
     * Create a {@link Movement} model from {@link MovementElement} model.
     *
     * @param item
     *        the {@link MovementElement} model.
     */
    public Movement(MovementElement item) {
        setId(item.getId());
        setTitle(item.getTitle());
        // getIncome is a Boolean, so both null and false map to OUTCOME; only an explicit true
        // gives INCOME.
        if (item.getIncome() != null && item.getIncome()) {
            setType(Movement.INCOME);
        } else {
            setType(Movement.OUTCOME);
        }
        setSubType(item.getSubType());
        setAmount(item.getAmount());

        // Only a non-null category is copied; otherwise the field stays null.
        if (item.getAdditionalInfo() != null && item.getAdditionalInfo().getCategory() != null)
            setCategory(item.getAdditionalInfo().getCategory());

        // getDateTime turns a null or unparsable date string into -1, never null.
        setDate(getDateTime(item.getDate()));
        // Without additional info the accounting date is passed as null, so it also ends up as -1.
        setDateContab(getDateTime(item.getAdditionalInfo() != null ? item.getAdditionalInfo().getAccountingDate() : null));
        setCausal(item.getTitle());
        if (item.getAdditionalInfo() != null) {
            setCro(item.getAdditionalInfo().getCro());

            if (item.getAdditionalInfo().getReference() != null) {
                setReference(item.getAdditionalInfo().getReference());
            }
            if (item.getAdditionalInfo().getMobileNumber() != null)
                setMobileNumber(item.getAdditionalInfo().getMobileNumber());

            if (item.getAdditionalInfo().getMerchantId() != null) {
                MerchantBean merchantBean = new MerchantBean();
                // Integer.valueOf throws NumberFormatException when merchantId is not a decimal
                // integer, and the exception escapes this constructor.
                merchantBean.setId(Integer.valueOf(item.getAdditionalInfo().getMerchantId()));
                merchantBean.setName(item.getAdditionalInfo().getName());
                merchantBean.setAddress(item.getAdditionalInfo().getAddress());
                merchantBean.setLatitude(item.getAdditionalInfo().getLatitude());
                merchantBean.setLongitude(item.getAdditionalInfo().getLongitude());
                merchantBean.setProvince(item.getAdditionalInfo().getProvince());
                merchantBean.setCity(item.getAdditionalInfo().getCity());
                // Distance and image value are fixed defaults rather than values copied from the
                // element.
                merchantBean.setDistance(0);
                merchantBean.setImageValue("");
                merchantBean.setAlias(item.getAdditionalInfo().getAlias());
                setMerchant(new Merchant(merchantBean));
            }

            this.imagePreviewUri = item.getAdditionalInfo().getImagePreviewUri();
            setPdfUrl(item.getAdditionalInfo().getDocumentUrl());
            // name and surName feed both the merchant bean above and the mate name fields.
            setMateFirstName(item.getAdditionalInfo().getName());
            setMateLastName(item.getAdditionalInfo().getSurName());
            setImage(item.getAdditionalInfo().getImageUri());
            setMemo(item.getAdditionalInfo().getMemo());
        }

        // Computed once from the amount set above; a later setAmount call does not refresh it.
        setAmountFormatted(ModelUtil.getFormattedAmount(getAmount()));

        // For p2p the memo set above is replaced by the title and titleFormatted stays null. The
        // p2p title is built from name and surname, with each null part becoming empty; e.g. name
        // Mario with no surname gives "Mario ", which is lowercased in the app locale to "mario "
        // before capitalizeAllWords.
        if (item.getSubType() != null && item.getSubType().equals("p2p")) {
            setMemo(item.getTitle());
            setP2pTitleFormatted(ModelUtilKt.capitalizeAllWords(((item.getAdditionalInfo() == null || item.getAdditionalInfo().getName() == null ? "" : item.getAdditionalInfo().getName()) + " " + (item.getAdditionalInfo() == null || item.getAdditionalInfo().getSurName() == null ? "" : item.getAdditionalInfo().getSurName())).toLowerCase(HypeLocaleKt.getHypeLocale())));
        } else if (item.getSubType() != null && item.getSubType().equals("sdd") && item.getTitle() != null) {
            // The sdd branch capitalizes the title without lowercasing it first; an sdd movement
            // with a null title falls through to the generic branch instead.
            setTitleFormatted(ModelUtilKt.capitalizeAllWords(item.getTitle()));
        } else {
            // The generic branch lowercases a non-empty title, or passes an empty string when the
            // title is null or empty.
            setTitleFormatted(ModelUtilKt.capitalizeAllWords(!TextUtils.isEmpty(this.getTitle()) ? this.getTitle().toLowerCase(HypeLocaleKt.getHypeLocale()) : ""));
        }

        setDetailUrl(item.getDetailUrl());
    }

    /**
     * Create a {@link Movement} model from {@link MovementBean} model.
     *
     * @param item
     *        the {@link MovementBean} model.
     */
    public Movement(MovementBean item) {
        // Dates arrive already as epoch milliseconds, so no parsing happens here; imagePreviewUri
        // and mobileNumber have no counterpart in the bean and stay null.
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
        setCro(item.getCro());
        setAccounted(item.getAccounted());
        if (item.getReference() != null)
            setReference(item.getReference());
        setP2pType(item.getP2pType());
        // The merchant bean is wrapped in a new Merchant rather than shared.
        if (item.getMerchant() != null)
            setMerchant(new Merchant(item.getMerchant()));
        setPdfUrl(item.getPdfUrl());
        setMateFirstName(item.getMateFirstName());
        setMateLastName(item.getMateLastName());
        setValueP2P(item.getValueP2P());

        setAmountFormatted(ModelUtil.getFormattedAmount(getAmount()));

        // p2p titles come from the mate names instead of from additional info. sdd titles are
        // built from reference rather than title, so an sdd bean with a null reference passes null
        // to capitalizeAllWords.
        if (item.getSubType() != null && item.getSubType().equals("p2p")) {
            setP2pTitleFormatted(ModelUtilKt.capitalizeAllWords(((item.getMateFirstName() == null ? "" : item.getMateFirstName()) + " " + (item.getMateLastName() == null ? "" : item.getMateLastName())).toLowerCase(HypeLocaleKt.getHypeLocale())));
        } else if (item.getSubType() != null && item.getSubType().equals("sdd")) {
            setTitleFormatted(ModelUtilKt.capitalizeAllWords(item.getReference()));
        } else {
            setTitleFormatted(ModelUtilKt.capitalizeAllWords(!TextUtils.isEmpty(this.getTitle()) ? this.getTitle().toLowerCase(HypeLocaleKt.getHypeLocale()) : ""));
        }

        setDetailUrl(item.getDetailUrl());
    }

    /**
     * Assigns fields directly instead of through setters. Category, dates and both image fields
     * are always set, merchant is never set, and memo and reference are set only for specific
     * types.
     */
    public Movement(MovementElementV2 item) {
        this.id = item.getId();
        this.title = item.getTitle();
        if (item.getIncome() != null && item.getIncome()) {
            this.type = INCOME;
        } else {
            this.type = Movement.OUTCOME;
        }
        // The V2 item's type becomes subType; type itself comes from the income flag.
        this.subType = item.getType();
        this.amount = item.getAmount();
        // Category is always created with id 0; for p2p the icon is a fixed literal instead of the
        // item's own icon.
        this.category = new Category(0, item.getCategory(), "p2p".equals(item.getType()) ? "e988" : item.getCategoryIcon());
        this.date = getDateTime(item.getDate());
        this.dateContab = getDateTime(item.getAccountingDate());
        this.causal = item.getTitle();
        this.cro = item.getCro();
        // The same movement image fills both the preview URI and the image field.
        this.imagePreviewUri = item.getMovementImage();
        this.image = item.getMovementImage();
        this.amountFormatted = ModelUtil.getFormattedAmount(amount);
        // Unlike the other constructors, this one uses the title as is, without
        // capitalizeAllWords; for p2p the raw title also becomes p2pTitleFormatted.
        this.titleFormatted = title;
        if ("p2p".equals(item.getType())) {
            this.memo = item.getDescription();
            this.p2pTitleFormatted = item.getTitle();
        } else if ("bon".equals(item.getType())) {
            // For bon the title doubles as the reference.
            this.reference = item.getTitle();
        }
    }

    /**
     * Parses an ISO-like timestamp to epoch milliseconds. The quoted 'T' and 'Z' are literals, so
     * the text is read in the formatter's default time zone rather than as UTC. Null input or a
     * ParseException returns -1, the latter after printing the stack trace. A new formatter is
     * built on each call, so no SimpleDateFormat instance is shared.
     */
    private Long getDateTime(String dateString) {
        if (dateString != null) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", HypeLocaleKt.getHypeLocale());
            try {
                return sdf.parse(dateString).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return (long) -1;
    }

    /**
     * These are the values stored in type by the element constructors; the bean constructor copies
     * type without checking it against them.
     */
    public static final String INCOME = "income";
    public static final String OUTCOME = "outcome";

    private Long id;
    private String title;
    private String type;
    private String subType;
    private BigDecimal amount;
    private Category category;
    private String memo;
    /**
     * date and dateContab hold epoch milliseconds, with -1 meaning missing or unparsable when the
     * movement is built from an element.
     */
    private Long date;
    private Long dateContab;
    private String causal;
    private String reference;
    private Merchant merchant;
    private String image;
    /**
     * This field has a getter but no setter, so only the MovementElement and MovementElementV2
     * constructors fill it.
     */
    private String imagePreviewUri;
    private String cro;
    private Boolean accounted;
    private String p2pType;
    private String pdfUrl;
    private String mateFirstName;
    private String mateLastName;
    private String valueP2P;
    private String detailUrl;
    /**
     * These three display strings are derived only in the constructors and are not copied into
     * MovementBean.
     */
    private String amountFormatted;
    private String titleFormatted;
    private String p2pTitleFormatted;
    private String mobileNumber;


    /**
     * Movements with a p2pType sort after those without, and within the same group the ids decide.
     * E.g. if this has a p2pType and the other does not, the result is 1; if both lack one, ids 5
     * and 9 give a negative value. A null id in a pair that reaches the id comparison throws
     * NullPointerException.
     */
    public int compareTo(Movement movement) {
        if (this.p2pType != null && movement.getP2pType() != null) {
            return this.getId().compareTo(movement.getId());
        } else if (this.p2pType != null) {
            return 1;
        } else if (movement.getP2pType() != null) {
            return -1;
        } else {
            return this.getId().compareTo(movement.getId());
        }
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

    public String getImagePreviewUri() {
        return imagePreviewUri;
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
    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * @param merchant
     *            The merchant
     */
    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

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

    public String getValueP2P() {
        return valueP2P;
    }

    public void setValueP2P(String valueP2P) {
        this.valueP2P = valueP2P;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAmountFormatted() {
        return amountFormatted;
    }

    /**
     * setAmount does not recompute this value, so it reflects the amount as of construction unless
     * it is set again.
     */
    public void setAmountFormatted(String amountFormatted) {
        this.amountFormatted = amountFormatted;
    }

    public String getTitleFormatted() {
        return titleFormatted;
    }

    public void setTitleFormatted(String titleFormatted) {
        this.titleFormatted = titleFormatted;
    }

    public String getP2pTitleFormatted() {
        return p2pTitleFormatted;
    }

    public void setP2pTitleFormatted(String p2pTitleFormatted) {
        this.p2pTitleFormatted = p2pTitleFormatted;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Only the MovementElement constructor fills this field, and it is not carried into
     * MovementBean, so it is lost on a round trip through the bean.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
