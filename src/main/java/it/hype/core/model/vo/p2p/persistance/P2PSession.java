/*
 * Room row for the p2p_session table: an action code, a string list, a description, an amount, two
 * flags and a divided amount, plus an in-memory SuperContact list that is not stored. clear and
 * copy overwrite the fields in place and refill the existing lists instead of replacing them.
 */
package it.hype.core.model.vo.p2p.persistance;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import it.hype.core.model.vo.p2p.P2PAction;
import it.hype.core.model.vo.p2p.SuperContact;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "p2p_session")
public class P2PSession {

   /**
    * Defaults to 0, so a query on id=0 against p2p_session finds a session saved with default
    * values.
    */
   @PrimaryKey
   @ColumnInfo(name = "id")
   private int id = 0;

   @ColumnInfo(name = "action")
   private int action = 0;

   /**
    * Persisted as one nullable TEXT column, which needs a List<String> type converter registered
    * with the database.
    */
   @ColumnInfo(name = "superConcacts")
   private List<String> superConcacts = new ArrayList<>();

   @ColumnInfo(name = "description")
   private String description = "";

   /**
    * The boxed Double maps to a nullable REAL column, while the primitive booleans become NOT NULL
    * integers.
    */
   @ColumnInfo(name = "amount")
   private Double amount = 0.0;

   @ColumnInfo(name = "dividiImporto")
   private boolean dividiImporto = false;

   @ColumnInfo(name = "includeme")
   private boolean includeme = false;

   @ColumnInfo(name = "dividedAmount")
   private Double dividedAmount = 0.0;

   //elementi
   @Ignore
   private List<SuperContact> superConcactsElement = new ArrayList<>();

   /**
    * Room builds loaded rows through this constructor and then fills the fields through the
    * setters.
    */
   public P2PSession() {
   }

   @Ignore
   public P2PSession(int id, int action, List<String> superConcacts, String description, Double amount, boolean dividiImporto, boolean includeme, Double dividedAmount, List<SuperContact> superConcactsElement) {
      this.id = id;
      this.action = action;
      this.superConcacts = superConcacts;
      this.description = description;
      this.amount = amount;
      this.dividiImporto = dividiImporto;
      this.includeme = includeme;
      this.dividedAmount = dividedAmount;
      this.superConcactsElement = superConcactsElement;
   }

   public final void clear() {
      // Copying from a fresh instance resets every field to its default and empties both lists,
      // keeping the same list objects.
      copy(new P2PSession());
   }

   public final void copy(@Nullable P2PSession another) {
      // A null source leaves this object unchanged.
      if (another != null) {
         this.id = another.id;
         this.action = another.action;
         // Clearing and then adding keeps this object's list instance, so a list handed in through
         // setSuperConcacts or the constructor is itself rewritten.
         superConcacts.clear();
         superConcacts.addAll(another.superConcacts);
         this.description = another.description;
         this.amount = another.amount;
         this.dividiImporto = another.dividiImporto;
         this.includeme = another.includeme;
         this.dividedAmount = another.dividedAmount;
         superConcactsElement.clear();
         superConcactsElement.addAll(another.superConcactsElement);
      }
   }

   public final P2PAction.Action getEnumAction() {
      // Turns the stored int code into the action enum through P2PAction.
      return P2PAction.INSTANCE.getEnumAction(action);
   }

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public int getAction() {
      return action;
   }

   public void setAction(int action) {
      this.action = action;
   }

   public List<String> getSuperConcacts() {
      return superConcacts;
   }

   public void setSuperConcacts(List<String> superConcacts) {
      this.superConcacts = superConcacts;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public Double getAmount() {
      return amount;
   }

   public void setAmount(Double amount) {
      this.amount = amount;
   }

   public boolean isDividiImporto() {
      return dividiImporto;
   }

   public void setDividiImporto(boolean dividiImporto) {
      this.dividiImporto = dividiImporto;
   }

   public boolean isIncludeme() {
      return includeme;
   }

   public void setIncludeme(boolean includeme) {
      this.includeme = includeme;
   }

   public Double getDividedAmount() {
      return dividedAmount;
   }

   public void setDividedAmount(Double dividedAmount) {
      this.dividedAmount = dividedAmount;
   }

   public List<SuperContact> getSuperConcactsElement() {
      return superConcactsElement;
   }

   public void setSuperConcactsElement(List<SuperContact> superConcactsElement) {
      this.superConcactsElement = superConcactsElement;
   }
}
