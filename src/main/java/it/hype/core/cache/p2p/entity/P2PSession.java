/*
 * Holds the state of one peer-to-peer money request or transfer as a Room row in table
 * p2p_session: chosen contact ids, description, amount and split settings. copy overwrites every
 * field from another instance, and clear resets by copying a fresh default instance. The list
 * fields are final and are refilled in place, so any list returned by a getter stays the live list
 * of this session. The two @Ignore lists are never stored, but copy carries them along.
 * getEnumAction turns the stored int into a P2pAction.
 */
package it.hype.core.cache.p2p.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import it.hype.core.model.vo.p2p.P2pAction;
import it.hype.core.model.vo.p2p.SuperContact;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "p2p_session")
public class P2PSession {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id = 0;

    @ColumnInfo(name = "action")
    private int action = 0;

    // invio/richiesta denaro
    @ColumnInfo(name = "superConcacts")
    private final List<String> superConcacts = new ArrayList<>();
    @ColumnInfo(name = "description")
    private String description = "";
    @ColumnInfo(name = "amount")
    private Double amount = 0.0;

    // dividi importo
    @ColumnInfo(name = "dividiImporto")
    private boolean dividiImporto = false;
    @ColumnInfo(name = "includeme")
    private boolean includedMe = false;
    @ColumnInfo(name = "dividedAmount")
    private Double dividedAmount = 0.0;

    /**
     * These lists are not persisted, so a session read back from the database starts with both
     * empty.
     */
    @Ignore
    private final List<SuperContact> superContactsElement = new ArrayList<>();
    @Ignore
    private final List<String> superContactsUserGroup = new ArrayList<>();


    // se passato uno stato nullo non modifica nulla
    public final void copy(@Nullable P2PSession value) {

        // A null argument leaves every field as it was.
        if (value == null)
            return;

        id = value.id;
        action = value.action;

        // Clearing and refilling keeps the same list object, so references obtained earlier
        // through getSuperConcacts see the new contents.
        superConcacts.clear();
        superConcacts.addAll(value.superConcacts);

        description = value.description;
        amount = value.amount;

        dividiImporto = value.dividiImporto;
        includedMe = value.includedMe;
        dividedAmount = value.dividedAmount;

        // ignorate
        superContactsElement.clear();
        superContactsElement.addAll(value.superContactsElement);
        superContactsUserGroup.clear();
        superContactsUserGroup.addAll(value.superContactsUserGroup);

    }

    public final void clear() {
        // A new instance has id 0, action 0, empty lists and description, 0.0 amounts and false
        // flags.
        copy(new P2PSession());
    }

    // getter
    public int getId() {
        return id;
    }

    public int getAction() {
        return action;
    }

    /**
     * This is the live list, so changes made through it change the session.
     */
    public List<String> getSuperConcacts() {
        return superConcacts;
    }

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }

    public boolean isDividiImporto() {
        return dividiImporto;
    }

    public boolean isIncludedMe() {
        return includedMe;
    }

    public Double getDividedAmount() {
        return dividedAmount;
    }

    // setter
    public void setId(int id) {
        this.id = id;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setSuperConcacts(List<String> superConcacts) {
        // Without this check, passing the session's own list would clear it before addAll, leaving
        // it empty.
        if (superConcacts == this.superConcacts)
            return;
        this.superConcacts.clear();
        this.superConcacts.addAll(superConcacts);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDividiImporto(boolean dividiImporto) {
        this.dividiImporto = dividiImporto;
    }

    public void setIncludedMe(boolean includedMe) {
        this.includedMe = includedMe;
    }

    public void setDividedAmount(Double dividedAmount) {
        this.dividedAmount = dividedAmount;
    }

    // funzioni non legate alla persistenza
    public final P2pAction getEnumAction() {
        // Each call maps the raw stored int through the P2pAction companion lookup.
        return P2pAction.Companion.get(action);
    }

    public List<SuperContact> getSuperContactsElement() {
        return superContactsElement;
    }

    public List<String> getSuperContactsUserGroup() {
        return superContactsUserGroup;
    }

}
