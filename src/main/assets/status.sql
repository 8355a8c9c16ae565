-- The app's categories and their status messages, run once when the database is created.
CREATE TABLE catagory (_id INTEGER PRIMARY KEY AUTOINCREMENT, catagory TEXT NOT NULL, imagelink TEXT);
CREATE TABLE status (_id INTEGER PRIMARY KEY AUTOINCREMENT, catagory TEXT NOT NULL, status TEXT NOT NULL);
INSERT INTO catagory (catagory, imagelink) VALUES
    ('Love', 'love'),
    ('Friendship', 'friendship'),
    ('Motivation', 'motivation'),
    ('Funny', 'funny');
INSERT INTO status (catagory, status) VALUES
    ('Love', 'You are my today and all of my tomorrows.'),
    ('Love', 'Every love story is beautiful, but ours is my favourite.'),
    ('Love', 'Home is wherever I am with you.'),
    ('Friendship', 'A friend is someone who knows all about you and still loves you.'),
    ('Friendship', 'Good friends are like stars: you don''t always see them, but they are always there.'),
    ('Motivation', 'Dream big. Start small. Act now.'),
    ('Motivation', 'Little by little, a little becomes a lot.'),
    ('Motivation', 'Don''t stop until you''re proud.'),
    ('Motivation', 'Success is the sum of small efforts, repeated day in and day out.'),
    ('Funny', 'I am on a seafood diet. I see food and I eat it.'),
    ('Funny', 'My bed is a magical place where I suddenly remember everything I forgot to do.');
