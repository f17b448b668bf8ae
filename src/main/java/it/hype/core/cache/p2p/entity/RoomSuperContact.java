/*
 * Stores an address-book contact as a Room row in table supercontact, keyed by its string localID.
 * The SuperContact constructor flattens the contact's Hyper into one string and also keeps localID
 * parsed as a long. convert rebuilds a SuperContact from the name, email and phone lists, the key
 * and the selected flag. It passes null for the Hyper, so the stored hyper string is not turned
 * back into a Hyper by this class.
 */
package it.hype.core.cache.p2p.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import it.hype.core.model.vo.p2p.SuperContact;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "supercontact")
public class RoomSuperContact {

    @ColumnInfo(name = "selected")
    private boolean selected = false;
    @ColumnInfo(name = "localIdInt")
    private long localIdInt = -1;
    /**
     * The key is non-null: a contact without a local id is stored under "0".
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "localID")
    private String localID = "";
    @ColumnInfo(name = "displayName")
    private String displayName = "";
    @ColumnInfo(name = "hyper")
    private String hyper = "";
    @ColumnInfo(name = "emails")
    private List<String> emails = new ArrayList<>();
    @ColumnInfo(name = "phones")
    private List<String> phones = new ArrayList<>();

    /**
     * Dell'hyper viene salvato solo l'id, o in sua assenza l'hype id.
     */
    @Ignore
    public RoomSuperContact(SuperContact superContact) {
        // Resolves the Hyper to its id, or else its hypeId as a decimal string, or else "". For
        // example, a Hyper with a null id and hypeId 42 gives "42", and no Hyper at all gives "".
        String myHyper = "";
        if (superContact.getHyper() != null) {
            myHyper = superContact.getHyper().getId() != null
                    ? superContact.getHyper().getId()
                    : ((superContact.getHyper().getHypeId() != null)
                            ? superContact.getHyper().getHypeId().toString() : "");
        }

        selected = superContact.getSelected();
        // A null localID is read as "0". A non-numeric localID such as "abc" makes Long.parseLong
        // throw NumberFormatException, so the constructor fails.
        localIdInt = Long.parseLong(superContact.getLocalID() == null ? "0" : superContact.getLocalID());
        localID = superContact.getLocalID() == null ? "0" : superContact.getLocalID();
        displayName = superContact.getDisplayName();
        hyper = myHyper;
        // The lists are stored by reference, not copied.
        emails = superContact.getEmails();
        phones = superContact.getPhones();
    }

    public RoomSuperContact() {
        // empty constructor
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getEmails() {
        return emails;
    }

    public String getHyper() {
        return hyper;
    }

    @NotNull
    public String getLocalID() {
        return localID;
    }

    public long getLocalIdInt() {
        return localIdInt;
    }

    public List<String> getPhones() {
        return phones;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setHyper(String hyper) {
        this.hyper = hyper;
    }

    public void setLocalID(@NotNull String localID) {
        this.localID = localID;
    }

    public void setLocalIdInt(long localIdInt) {
        this.localIdInt = localIdInt;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SuperContact convert() {
        // The last two constructor arguments are null, so the Hyper and the final field are not
        // restored from the row, and localIdInt is not used.
        SuperContact superContact = new SuperContact(localID, displayName, null, emails, phones, null);
        superContact.setSelected(selected);
        return superContact;
    }
}
