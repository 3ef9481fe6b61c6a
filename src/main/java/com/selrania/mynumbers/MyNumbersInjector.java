package com.selrania.mynumbers;

/**
 * What MyNumbersComponent's builder hands out: injection into the adapter and the activity.
 */
public interface MyNumbersInjector {
    void inject(ContactsAdapter adapter);

    void inject(MyNumbersActivity numbersAct);
}
