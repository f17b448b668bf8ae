/*
 * Stores a contact entry as a Room row in table hyper, keyed by a string id. The Hyper constructor
 * copies a domain Hyper field by field into the entity, and convert builds a Hyper back from the
 * stored fields. The HypeAlias lists for phone numbers and emails need a TypeConverter such as
 * HyperAliasConverter to become column text. Lists are kept by reference in both directions, so
 * the entity and the Hyper it came from share the same list objects.
 */
package it.hype.core.cache.p2p.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import it.hype.core.model.vo.p2p.HypeAlias;
import it.hype.core.model.vo.p2p.Hyper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "hyper")
public class RoomHyper {

    @ColumnInfo(name = "image")
    private String image = "";
    @ColumnInfo(name = "phoneNumber")
    private List<HypeAlias> phoneNumber = new ArrayList<>();
    @ColumnInfo(name = "hypeId")
    private Integer hypeId = 0;
    @ColumnInfo(name = "personal")
    private Boolean personal = false;
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id = "";
    @ColumnInfo(name = "favorite")
    private boolean favorite = false;
    @ColumnInfo(name = "email")
    private List<HypeAlias> email = new ArrayList<>();
    /**
     * A row built through the no-arg constructor keeps -1 here until setIdSoggetto is called.
     */
    @ColumnInfo(name = "idSoggetto")
    private Integer idSoggetto = -1;

    @Ignore
    public RoomHyper(
            String image,
            List<HypeAlias> phoneNumber,
            Integer hypeId,
            Boolean personal,
            @NotNull String id,
            boolean favorite,
            List<HypeAlias> email,
            Integer idSoggetto
    ) {
        this.image = image;
        this.phoneNumber = phoneNumber;
        this.hypeId = hypeId;
        this.personal = personal;
        this.id = id;
        this.favorite = favorite;
        this.email = email;
        this.idSoggetto = idSoggetto;
    }

    public RoomHyper(Hyper hyper) {
        // A null Hyper id becomes "", because the primary key cannot be null. As a result, every
        // Hyper without an id maps to the same key "".
        this(hyper.getImage(), hyper.getPhoneNumber(), hyper.getHypeId(), hyper.getPersonal(),
                hyper.getId() != null ? hyper.getId() : "", hyper.getFavorite(),
                hyper.getEmail(), hyper.getIdSoggetto());
    }

    /**
     * Room uses this constructor when reading rows.
     */
    public RoomHyper() {
        //empty constructor
    }

    public List<HypeAlias> getEmail() {
        return email;
    }

    public Integer getHypeId() {
        return hypeId;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public Integer getIdSoggetto() {
        return idSoggetto;
    }

    public String getImage() {
        return image;
    }

    public Boolean getPersonal() {
        return personal;
    }

    public List<HypeAlias> getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setEmail(List<HypeAlias> email) {
        this.email = email;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHypeId(Integer hypeId) {
        this.hypeId = hypeId;
    }

    public void setId(@NotNull String id) {
        this.id = id;
    }

    public void setIdSoggetto(Integer idSoggetto) {
        this.idSoggetto = idSoggetto;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPersonal(Boolean personal) {
        this.personal = personal;
    }

    public void setPhoneNumber(List<HypeAlias> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final Hyper convert() {
        // The Hyper constructor takes id first, unlike this class's full constructor, where image
        // comes first.
        return new Hyper(id, image, phoneNumber, hypeId, personal, favorite, email, idSoggetto);
    }

}
