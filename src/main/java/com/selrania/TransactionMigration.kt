package com.selrania

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import java.util.Date

object TransactionMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        var transactionSchema: RealmObjectSchema?

        if(oldVersion < 2) {

            transactionSchema = realm.schema.create("Transaction")
            transactionSchema.addField("orderId",String::class.java)
                .addField("purchaseId", String::class.java)
                .addField("transactionToken", String::class.java)
                .addField("userNumberId", Long::class.javaPrimitiveType, FieldAttribute.REQUIRED)
                .addPrimaryKey("orderId")
        }
        if(oldVersion < 3) {
            transactionSchema = realm.schema.get("Transaction")
            transactionSchema?.removeField("purchaseId")
            transactionSchema?.addField("productId", String::class.java)
        }
        if(oldVersion < 4) {
            transactionSchema = realm.schema.get("Transaction")
            transactionSchema?.setRequired("orderId", true)
        }
        if(oldVersion < 5) {
            transactionSchema = realm.schema.get("Transaction")
            transactionSchema?.addField("createdAt", Date::class.java)
        }
        if(oldVersion < 6) {
            var contactSchema = realm.schema.get("Contact")
            contactSchema?.addField("nickname", String::class.java)
        }
        if(oldVersion < 7) {
            var initialConfigSchema= realm.schema.get("InitialConfigurationResponse")
            initialConfigSchema?.addField("minimumVersionCode", Int::class.javaPrimitiveType)
            initialConfigSchema?.addField("paymentModulePackage", String::class.java)
            initialConfigSchema?.addField("enforceVersionCode", Boolean::class.javaPrimitiveType)
        }
        if(oldVersion < 8) {
            var initialConfigSchema= realm.schema.get("InitialConfigurationResponse")
            initialConfigSchema?.setRequired("minimumVersionCode", false)
        }
        if(oldVersion < 9) {
            var initialConfigSchema= realm.schema.get("InitialConfigurationResponse")
            initialConfigSchema?.addField("appModulePackage", String::class.java)
        }
        if(oldVersion < 10) {
            var initialConfigSchema= realm.schema.get("InitialConfigurationResponse")
            initialConfigSchema?.addField("newUpdateLink", String::class.java)
        }
        if(oldVersion < 11) {
            val userSchema = realm.schema.get("User")
            userSchema?.setRequired("appVersion", false)
        }
    }
}
