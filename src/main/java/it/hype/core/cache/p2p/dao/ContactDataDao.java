/*
 * Room DAO over the supercontact, hyper and p2p_session tables: saves replace any row with the
 * same primary key, reads return whole rows, and two aggregate queries report the contact count
 * and the highest numeric local id.
 */
package it.hype.core.cache.p2p.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import it.hype.core.cache.p2p.entity.P2PSession;
import it.hype.core.cache.p2p.entity.RoomHyper;
import it.hype.core.cache.p2p.entity.RoomSuperContact;

import java.util.List;

@Dao
public interface ContactDataDao {

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(RoomSuperContact roomSuperContact);

   @Query("DELETE from supercontact")
   void deleteAll();

   @Query("SELECT * from supercontact ORDER BY displayName ")
   List<RoomSuperContact> getAll();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void saveHyper(RoomHyper roomHyper);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void saveSession(P2PSession session);

   @Update
   void update(RoomHyper roomHyper);

   @Update
   void update(RoomSuperContact contact);

   @Query("SELECT * from hyper where id=:hyperID")
   RoomHyper getHyper(String hyperID);

   @Query("SELECT * from supercontact where hyper IS NULL")
   List<RoomSuperContact> getAllOthers();

   @Query("SELECT * from supercontact where hyper IS NOT NULL")
   List<RoomSuperContact> getAllHyper();

   @Query("SELECT * from supercontact where localID = :localId")
   RoomSuperContact getSuperContact(String localId);

   /**
    * SQLite treats NULL as smaller than any value, so in descending order the contacts with no
    * hyper come last.
    */
   @Query("SELECT * from supercontact ORDER BY hyper DESC")
   List<RoomSuperContact> getAllOrderedByHyper();

   /**
    * Reads only the row with id 0, the default id of a new session; returns null when no such row
    * exists.
    */
   @Query("SELECT * from p2p_session where id=0")
   P2PSession getSession();

   @Query("SELECT COUNT(*) from supercontact")
   Integer countSuperContacts();

   /**
    * Returns Integer rather than int because MAX over an empty table yields NULL.
    */
   @Query("SELECT MAX(localIDInt) from supercontact")
   Integer getLastContact();

}
