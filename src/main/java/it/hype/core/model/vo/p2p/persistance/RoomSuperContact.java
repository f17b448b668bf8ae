/*
 * Maps a SuperContact to and from a row of the Room table "supercontact", keyed by the string
 * localID. The @Ignore constructor flattens a SuperContact into columns, and Room fills rows
 * through the no-argument constructor and setters. convert() rebuilds a SuperContact from localID,
 * displayName, emails, phones and selected only.
 */
package it.hype.core.model.vo.p2p.persistance;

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

    /**
     * Stays -1 for rows that did not come from a SuperContact and were never set.
     */
    @ColumnInfo(name = "localIdInt")
    private int localIdInt = -1;

    @NonNull
    @PrimaryKey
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

    @Ignore
    public RoomSuperContact(SuperContact superContact) {
        this.selected = superContact.getSelected();

        // A null local ID becomes 0, and "42" becomes 42; a non-numeric ID makes parseInt throw
        // NumberFormatException, so no entity is built.
        this.localIdInt = Integer.parseInt(superContact.getLocalID() == null ? "0" : superContact.getLocalID());
        this.localID = superContact.getLocalID() == null ? "0" : superContact.getLocalID();
        this.displayName = superContact.getDisplayName();
        // Only the hyper's id is stored, or an empty string when there is no hyper.
        this.hyper = superContact.getHyper() == null ? "" : superContact.getHyper().getId();
        this.emails = superContact.getEmails();
        this.phones = superContact.getPhones();
    }

    public RoomSuperContact() {

    }

    public SuperContact convert() {
        // The stored hyper id and localIdInt are not passed back; the third and sixth arguments
        // are null.
        SuperContact sp = new SuperContact(localID, displayName, null, emails, phones, null);
        sp.setSelected(selected);

        return sp;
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

    public int getLocalIdInt() {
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

    public void setLocalIdInt(int localIdInt) {
        this.localIdInt = localIdInt;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
