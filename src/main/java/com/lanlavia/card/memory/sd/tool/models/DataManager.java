package com.lanlavia.card.memory.sd.tool.models;

import com.activeandroid.query.Select;

import java.util.List;

public class DataManager {

    //Find a friend by id
    public Myfriend findMyFriend(long id) {
        // executeSingle returns null when no row has this id.
        return new Select().from(Myfriend.class).where("id = ?", id).executeSingle();
    }

    //Save a friend in the data base
    public Long saveMyFriend(Myfriend friend) {
        // Inserts or updates the row and returns its id.
        return friend.save();
    }

    //List of friends
    public List<Myfriend> findAllFriends() {
        return new Select().all().from(Myfriend.class).execute();
    }

    //List of active contact
    public List<Myfriend> findAllActiveFriends() {
        // Only friends with active set, the flag toggled by the list's favourite button.
        return new Select().all().from(Myfriend.class).where("active=?", true).execute();
    }

    //Remove a friend from the data base
    public void deleteMyFriend(Myfriend friend) {
        friend.delete();
    }
}
