package it.hype.core.model.vo.p2p.persistance;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * Any change to these entities needs a new version number and a matching schema here.
 */
@Database(entities = {RoomSuperContact.class, RoomHyper.class, P2PSession.class}, version = 5,exportSchema = false)
@TypeConverters({AliasConverter.class, HyperAliasConverter.class})
public abstract class ContactDatabase extends RoomDatabase {
   public abstract ContactDataDao contactDataDao();
}
