/*
 * Room row for the hyper table, keyed by a non-null text id, with a two-way mapping to the Hyper
 * model: one constructor copies a Hyper's fields in, and convert builds a new Hyper from the
 * stored fields.
 */
package it.hype.core.model.vo.p2p.persistance;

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
   private String image="";

   /**
    * Stored as a nullable TEXT column, so it needs a List<HypeAlias> type converter such as
    * HyperAliasConverter registered with the database; email is stored the same way.
    */
   @ColumnInfo(name = "phoneNumber")
   private List<HypeAlias> phoneNumber = new ArrayList<>();

   @ColumnInfo(name = "hypeId")
   private Integer hypeId=0;

   @ColumnInfo(name = "personal")
   private Boolean personal=false;

   /**
    * Non-null text primary key; saving another row with the same id replaces the existing one
    * under the DAO's REPLACE strategy.
    */
   @ColumnInfo(name = "id")
   @NonNull
   @PrimaryKey
   private String id="";

   @ColumnInfo(name = "favorite")
   private boolean favorite=false;

   @ColumnInfo(name = "email")
   private List<HypeAlias> email = new ArrayList<>();

   /**
    * Defaults to -1 for rows built by the no-argument constructor.
    */
   @ColumnInfo(name = "idSoggetto")
   private Integer idSoggetto=-1;

   @Ignore
   public RoomHyper(String image, List<HypeAlias> phoneNumber, Integer hypeId, Boolean personal, @NotNull String id, boolean favorite, List<HypeAlias> email, Integer idSoggetto) {
      this.image = image;
      this.phoneNumber = phoneNumber;
      this.hypeId = hypeId;
      this.personal = personal;
      this.id = id;
      this.favorite = favorite;
      this.email = email;
      this.idSoggetto = idSoggetto;
   }


   public RoomHyper(Hyper hyper){
      // Passes each getter result straight through, so the alias lists are shared with the source
      // Hyper rather than copied.
      this(hyper.getImage(), hyper.getPhoneNumber(), hyper.getHypeId(), hyper.getPersonal(), hyper.getId(), hyper.getFavorite(), hyper.getEmail(), hyper.getIdSoggetto());
   }

   /**
    * Room builds loaded rows with this constructor and fills the fields through the setters.
    */
   public RoomHyper() {
   }

   public final Hyper convert(){
      // Hyper takes id first and image second, so the argument order here differs from this
      // class's own full constructor.
      return new Hyper(this.id, this.image,this.phoneNumber, this.hypeId, this.personal, this.favorite, this.email, this.idSoggetto);
   }

   public String getImage() {
      return image;
   }

   public void setImage(String image) {
      this.image = image;
   }

   public List<HypeAlias> getPhoneNumber() {
      return phoneNumber;
   }

   public void setPhoneNumber(List<HypeAlias> phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   public Integer getHypeId() {
      return hypeId;
   }

   public void setHypeId(Integer hypeId) {
      this.hypeId = hypeId;
   }

   public Boolean getPersonal() {
      return personal;
   }

   public void setPersonal(Boolean personal) {
      this.personal = personal;
   }

   @NotNull
   public String getId() {
      return id;
   }

   public void setId(@NotNull String id) {
      this.id = id;
   }

   public boolean isFavorite() {
      return favorite;
   }

   public void setFavorite(boolean favorite) {
      this.favorite = favorite;
   }

   public List<HypeAlias> getEmail() {
      return email;
   }

   public void setEmail(List<HypeAlias> email) {
      this.email = email;
   }

   public Integer getIdSoggetto() {
      return idSoggetto;
   }

   public void setIdSoggetto(Integer idSoggetto) {
      this.idSoggetto = idSoggetto;
   }
}
